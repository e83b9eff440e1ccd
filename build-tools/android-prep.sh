#!/usr/bin/env bash
# Android build steps Maven can't do by itself (run by exec-maven-plugin in generate-sources):
#  1. unzip every AAR listed by dependency:build-classpath (Maven order) into target/aars/NN-name/
#     and put its classes.jar (+ libs/*.jar) into target/classes (test-only AARs: target/test-classes);
#  2. aapt (Debian's v1) compiles src/main/res + each AAR's res/ into target/resources.ap_
#     (binary manifest + resources.arsc + res/ + assets/) and writes R.java for the app package
#     and for every AAR package that has resources (AARs ship no R classes).
# Usage: android-prep.sh <basedir> <target-dir>
set -euo pipefail
base=$1 target=$2
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework missing: apt-get install android-framework-res" >&2; exit 1; }

extract() { # extract <zip> <dest-dir>   (unzip if installed, else the JDK's jar)
  mkdir -p "$2"
  if [ -z "${AAR_EXTRACT_WITH_JAR:-}" ] && command -v unzip >/dev/null; then
    unzip -qo "$1" -d "$2"
  else (cd "$2" && jar xf "$1"); fi
}

aars=$target/aars
rm -rf "$aars"; mkdir -p "$aars" "$target/classes" "$target/test-classes"
IFS=: read -r -a main_aars <<< "$(cat "$target/aar-main.path" 2>/dev/null)"
IFS=: read -r -a all_aars <<< "$(cat "$target/aar-test.path" 2>/dev/null)"

res_args=(-S "$base/src/main/res")   # aapt: first -S wins; app first, then AARs in Maven order
pkgs=(com.evnefen.widget)   # the in-tree PullToLoadView library reads its own R
n=0
for aar in "${all_aars[@]}"; do
  [ -n "$aar" ] || continue
  n=$((n+1)); dir=$aars/$(printf %02d $n)-$(basename "$aar" .aar)
  extract "$aar" "$dir"
  out=$target/test-classes
  for m in "${main_aars[@]}"; do [ "$m" = "$aar" ] && out=$target/classes; done
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && extract "$jar" "$out"
  done
  if [ "$out" = "$target/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)")
  fi
done

asset_args=()
[ -d "$base/src/main/assets" ] && asset_args=(-A "$base/src/main/assets")
gen=$target/generated-sources/aapt
rm -rf "$gen"; mkdir -p "$gen"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res_args[@]}" "${asset_args[@]}" \
  -J "$gen" -F "$target/resources.ap_" \
  ${extra:+--extra-packages "$extra"}
echo "android-prep: $n AARs unpacked; R.java for app + ${extra:-none}; resource APK $target/resources.ap_"
