package com.sydalio.nhbbs.tools;

import com.sydalio.nhbbs.backend.BackendStandIn;
import java.io.InputStream;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Properties;
import org.robolectric.android.AndroidSdkShadowMatcher;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.ResourcesMode;
import org.robolectric.annotation.SQLiteMode;
import org.robolectric.config.AndroidConfigurer;
import org.robolectric.interceptors.AndroidInterceptors;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.SandboxManager;
import org.robolectric.internal.TestEnvironment;
import org.robolectric.internal.bytecode.ClassHandlerBuilder;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Interceptors;
import org.robolectric.internal.bytecode.ShadowMap;
import org.robolectric.internal.bytecode.ShadowProviders;
import org.robolectric.manifest.AndroidManifest;
import org.robolectric.pluginapi.Sdk;
import org.robolectric.pluginapi.SdkPicker;
import org.robolectric.pluginapi.config.ConfigurationStrategy;
import org.robolectric.pluginapi.config.ConfigurationStrategy.Configuration;
import org.robolectric.util.inject.Injector;

/**
 * Starts the app without JUnit: builds a Robolectric sandbox the way RobolectricTestRunner does
 * (same configuration: robolectric.properties, system properties, default modes), sets up the
 * application from test_config.properties (manifest + aapt resource APK), then runs
 * {@link LaunchInSandbox} inside the sandbox, which starts the LAUNCHER activity and prints its
 * view tree. Run: mvn -q test-compile exec:java [-Dscreenshot=target/app.png]
 */
@org.robolectric.annotation.ConscryptMode(org.robolectric.annotation.ConscryptMode.Mode.OFF)
public final class AppMain {

  public static void main(String[] args) throws Exception {
    System.setProperty("java.awt.headless", "true");
    // -Dscreenshot=FILE.png (not -Dexec.args: that would also replace the android-prep arguments)
    String png = args.length > 0 ? args[0] : System.getProperty("screenshot");
    if (png != null) {
      // Set before the injector is built, so the configuration read from the bound system
      // properties picks NATIVE up.
      System.setProperty("robolectric.graphicsMode", "NATIVE"); // real rendering
    }
    String[] launchArgs = png == null ? new String[0] : new String[] {png};
    // The app's backend: the stand-in on this machine, unless -Dnhbbs.baseUrl names another.
    BackendStandIn backend = null;
    if (System.getProperty("nhbbs.baseUrl") == null) {
      backend = BackendStandIn.startFromProperties();
      System.setProperty("nhbbs.baseUrl", backend.url());
      System.out.println("backend stand-in " + backend.url());
    }
    // Binding the live system properties lets -D flags such as the graphics mode shape the
    // configuration.
    Injector injector =
        new Injector.Builder().bind(Properties.class, System.getProperties()).build();

    // AppMain and its main method are read as a test class and test method would be, so the
    // class's ConscryptMode OFF applies.
    Configuration configuration =
        injector
            .getInstance(ConfigurationStrategy.class)
            .getConfig(AppMain.class, AppMain.class.getMethod("main", String[].class));
    Config config = configuration.get(Config.class);

    Properties buildProps = new Properties();
    // This classpath file names the merged manifest, the custom package and the aapt resource APK
    // that the manifest below is built from.
    try (InputStream in = AppMain.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
      buildProps.load(in);
    }
    AndroidManifest manifest =
        new AndroidManifest(
            Paths.get(buildProps.getProperty("android_merged_manifest")),
            null,
            null,
            Collections.emptyList(),
            buildProps.getProperty("android_custom_package"),
            Paths.get(buildProps.getProperty("android_resource_apk")));

    // Only the first SDK the picker selects is used.
    Sdk sdk = injector.getInstance(SdkPicker.class).selectSdks(configuration, manifest).get(0);

    Interceptors interceptors = new Interceptors(AndroidInterceptors.all());
    InstrumentationConfiguration.Builder icb = InstrumentationConfiguration.newBuilder();
    AndroidConfigurer androidConfigurer = injector.getInstance(AndroidConfigurer.class);
    // configure adds the instrumentation rules and interceptors first, and withConfig then adds
    // what the Config asks for.
    androidConfigurer.configure(icb, interceptors);
    androidConfigurer.withConfig(icb, config);

    SQLiteMode.Mode sqliteMode = configuration.get(SQLiteMode.Mode.class);
    AndroidSandbox sandbox =
        injector
            .getInstance(SandboxManager.class)
            .getAndroidSandbox(
                icb.build(),
                sdk,
                configuration.get(ResourcesMode.Mode.class),
                configuration.get(LooperMode.Mode.class),
                sqliteMode,
                configuration.get(GraphicsMode.Mode.class));
    sandbox.updateModes(sqliteMode);

    ShadowMap shadowMap =
        injector.getInstance(ShadowProviders.class).getBaseShadowMap().newBuilder().build();
    // The class handler built next uses this same map, and both are in place before any code runs
    // in the sandbox.
    sandbox.replaceShadowMap(shadowMap);
    sandbox.configure(
        injector
            .getInstance(ClassHandlerBuilder.class)
            .build(
                shadowMap,
                new AndroidSdkShadowMatcher(sdk.getApiLevel()),
                interceptors,
                Collections.emptyList()),
        interceptors);

    System.out.println(
        "sdk=" + sdk.getApiLevel() + " resources=" + configuration.get(ResourcesMode.Mode.class)
            + " looper=" + configuration.get(LooperMode.Mode.class) + " sqlite=" + sqliteMode
            + " graphics=" + configuration.get(GraphicsMode.Mode.class));
    // Stays 1 unless the launch returns without a RuntimeException; it becomes the exit code.
    int status = 1;
    try {
      sandbox.runOnMainThreadWithClassLoader(
        () -> {
          TestEnvironment env = sandbox.getTestEnvironment();
          // Sets up the application from the manifest, as Robolectric does before a test named
          // AppMain.
          env.setUpApplicationState("AppMain", configuration, manifest);
          try {
            // Loading LaunchInSandbox through the sandbox's class loader makes the Android classes
            // it uses instrumented ones. The Runnable cast works because java.lang classes are
            // shared with this loader, and the (Object) cast passes launchArgs as one constructor
            // argument rather than spreading it as varargs.
            Class<?> launch = sandbox.bootstrappedClass(LaunchInSandbox.class);
            ((Runnable) launch.getConstructor(String[].class).newInstance((Object) launchArgs)).run();
          } catch (ReflectiveOperationException e) {
            // Wrapped so the lambda can throw it; the outer catch prints it and status stays 1.
            throw new RuntimeException(e);
          } finally {
            // Runs whether the launch succeeded or not, so the application is torn down and state
            // reset before the sandbox shuts down.
            env.tearDownApplication();
            env.resetState();
          }
        });
      status = 0;
    } catch (RuntimeException e) {
      e.printStackTrace();
    } finally {
      sandbox.shutdown(); // its "SDK nn Main Thread" is not a daemon: exec:java would wait forever
      if (backend != null) backend.stop();
    }
    // The app leaves other non-daemon threads behind (Android's queued-work looper, OkHttp's
    // dispatcher) that exec:java would also wait for: end once the screen is printed.
    System.exit(status);
  }

  private AppMain() {}
}
