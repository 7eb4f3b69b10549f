/*
 * Derives a string from the first certificate the app is signed with: it parses that certificate
 * as X.509, takes the text form of its public key and keeps the part after the word modulus. The
 * result is stored in the public static netWorkSignKey, so later calls return it without reading
 * the package again.
 */
package com.finance.market.component.network.sign;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.bank.baseframe.utils.java.StringUtils;

import java.io.ByteArrayInputStream;
import java.security.PublicKey;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class ApkSignKeyUtil {
    public static String netWorkSignKey = "";

    /**
     * @return apk签名证书公钥的modulus
     */
    public static String getApkSignatureSignKey(Context context) {
        // An empty result does not count as cached, so a failed lookup runs again on the next
        // call.
        if (StringUtils.isNotEmpty(netWorkSignKey)) {
            return netWorkSignKey;
        }
        netWorkSignKey = formatPubSignKey(getApkSignaturePubKey(context));
        return netWorkSignKey;
    }

    private static String getApkSignaturePubKey(Context context) {
        String pubKey = "";
        try {
            PackageInfo packageInfo = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(),
                            PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Only the first signature is read; a NameNotFoundException is caught and an empty
            // string is returned.
            byte[] cert = signatures[0].toByteArray();
            pubKey = parseSignature(cert);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pubKey;
    }


    private static String parseSignature(byte[] signature) {
        String pubKey = "";
        try {
            CertificateFactory certFactory = CertificateFactory
                    .getInstance("X.509");
            X509Certificate cert = (X509Certificate) certFactory
                    .generateCertificate(new ByteArrayInputStream(signature));
            PublicKey publicKey = cert.getPublicKey();
            pubKey = publicKey.toString();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return pubKey;
    }

    public static String formatPubSignKey(String keyString) {
        String realKey = "";
        // Null or empty input, or text without modulus, gives an empty string.
        if (keyString == null || "".equals(keyString)) {
            return realKey;
        }

        int start = keyString.indexOf("modulus");

        if (start == -1) {
            return realKey;
        }

        // Spaces, newlines and commas are stripped from the text after modulus, then the span from
        // its second character up to the word public is kept; for example "=abc12, public
        // exponent" becomes "abc12".
        String modulus = keyString
                .substring(start + "modulus".length());
        modulus = modulus.replace(" ", "");
        modulus = modulus.replace("\n", "");
        modulus = modulus.replace(",", "");
        int end = modulus.indexOf("public");
        realKey = modulus.substring(1, end);
        return realKey;
    }
}
