/*
 * Builds Retrofit service proxies on an OkHttp client with ten-second timeouts whose TLS trust
 * comes from a certificate bundled as a raw resource. Each createApi call loads the certificate,
 * makes a fresh builder, sets timeouts, installs the socket factory when loading succeeded, and
 * builds a new Retrofit for a base URL read from a system property with a fallback. String
 * responses go to StringConverterFactory, others to Gson.
 */
package com.sydalio.nhbbs.request;

import android.content.Context;

import com.sydalio.nhbbs.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitUtil {
    /**
     * setTime and getBuild act on whichever builder was assigned last; it is null before the first
     * createApi.
     */
    private static OkHttpClient.Builder mbuilder;
    /**
     * Seconds, applied to connect, write and read timeouts alike.
     */
    public final static int GET_TIME = 10;

    /**
     * 创建retrofit对象
     */
    public static <T> T createApi(Class<T> tClass, Context activity) {
        // Any failure loading the certificate is printed and leaves this null, so the client falls
        // back to OkHttp's default trust.
        SSLSocketFactory sslSocketFactory_Certificate = null;
        try {
            sslSocketFactory_Certificate = getSSLSocketFactory_Certificate(activity, "BKS", R.raw.nonghuobang);
        } catch (CertificateException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // The builder must be assigned before setTime, which writes to the static field.
        mbuilder = new OkHttpClient.Builder();
        setTime(GET_TIME);



        if (sslSocketFactory_Certificate != null) {
            mbuilder.sslSocketFactory(sslSocketFactory_Certificate);
        }

        // Retrofit asks converter factories in the order added: the String factory claims only
        // String types and declines the rest, which fall to Gson.
        Retrofit build = new Retrofit.Builder()
                .baseUrl(System.getProperty("nhbbs.baseUrl", "https://api.service.example/"))
                .addConverterFactory(StringConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(mbuilder.build())
                .build();
        return build.create(tClass);
    }

    public  static final HostnameVerifier DO_NOT_VERIFY = new HostnameVerifier() {
        @Override
        public boolean verify(String hostname, SSLSession session) {
            return true;
        }
    };

    /**
     * 设置https 证书访问
     */
    private static SSLSocketFactory getSSLSocketFactory_Certificate(Context context,
                                                                    String type, int certificate) throws CertificateException,
            KeyStoreException, IOException, NoSuchAlgorithmException,
            KeyManagementException {
        CertificateFactory certificateFactory = CertificateFactory
                .getInstance("X.509");

        // Reads one X.509 certificate from the raw resource id passed in.
        InputStream inputStream = context.getResources().openRawResource(
                certificate);

        Certificate cer = certificateFactory
                .generateCertificate(inputStream);
        inputStream.close();
        // A null or empty type falls back to the platform default keystore type; createApi passes
        // BKS.
        String keyStoreType = type == null || type.length() == 0 ? KeyStore
                .getDefaultType() : type;
        KeyStore keyStore = KeyStore.getInstance(keyStoreType);
        // Loading with null creates an empty keystore, so the one certificate under alias ca is
        // the only trust anchor.
        keyStore.load(null, null);
        keyStore.setCertificateEntry("ca", cer);
        TrustManagerFactory trustManagerFactory = TrustManagerFactory
                .getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(keyStore);
        TrustManager[] trustManagers = getWrappedTrustManagers(trustManagerFactory.getTrustManagers());
        javax.net.ssl.SSLContext sslContext = SSLContext.getInstance("TLS");
        // No key managers are given, so no client certificate is sent; a null random uses the
        // default source.
        sslContext.init(null, trustManagers, null);
        return sslContext
                .getSocketFactory();
    }


    private static TrustManager[] getWrappedTrustManagers(
            final TrustManager[] trustManagers) {
        // Assumes the factory's first trust manager is an X509TrustManager; the wrapper forwards
        // every check to it unchanged.
        final X509TrustManager originalTrustManager = (X509TrustManager) trustManagers[0];
        return new TrustManager[]{new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                originalTrustManager.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                originalTrustManager.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return originalTrustManager.getAcceptedIssuers();
            }
        }};
    }

    /**
     * Needs mbuilder assigned; applies the same value to all three timeouts.
     */
    private static void setTime(int time) {
        mbuilder.connectTimeout(time, TimeUnit.SECONDS);
        mbuilder.writeTimeout(time, TimeUnit.SECONDS);
        mbuilder.readTimeout(time, TimeUnit.SECONDS);
    }

    /**
     * Instance method returning the static builder; null until createApi has run.
     */
    public OkHttpClient.Builder getBuild() {
        return mbuilder;
    }


}
