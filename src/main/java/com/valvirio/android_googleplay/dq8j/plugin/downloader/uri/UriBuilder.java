package com.valvirio.android_googleplay.dq8j.plugin.downloader.uri;

import android.net.Uri;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ixvatro.sqmk.android.lib.utils.NativeBridge;

/**
 * Builds URI strings against a shared authority and joins path parts using separators that are
 * read from native calls.
 */
public class UriBuilder {
    /**
     * Being static, this is the authority for every buildUri call in the process. It is set first
     * during class initialization, and a later setAuthority replaces it for all callers.
     */
    private static String authority = NativeBridge.callNative("6e6a2adb0bbd73ad01ec5d4d71277bb864bc1882166393100444848a530ca73a0ec04d2e1c73fb33ded35a72da09e92b4d26f74acd0fe1978e818c088d9bd5d2dcded27b9f20f952");

    /**
     * A null paths list gives an empty path, and a null queries map adds no query.
     */
    public static String buildUri(String urlScheme, List<String> paths, HashMap<String, String> queries) {
        String path = "";
        String lastChar;
        if (paths != null) {
            // Join the parts, appending the separator to any non-empty part that lacks it
            for (int i = 0, il = paths.size(); i < il; i++) {
                String posStr = "";
                String pathPart = paths.get(i);
                // A null element in paths throws NullPointerException here.
                int len = pathPart.length();
                if (len > 0) {
                    // Only the last single character is compared. The check can match only if
                    // PATH_SEPARATOR is exactly one character; otherwise a separator is appended
                    // to every non-empty part.
                    lastChar = pathPart.substring(len - 1);
                    if (!lastChar.equals(PATH_SEPARATOR)) {
                        posStr = PATH_SEPARATOR;
                    }
                }
                // An empty part contributes nothing, not even a separator, so empty entries never
                // create doubled separators.
                path += pathPart + posStr;
            }
        }
        // Drop a trailing separator
        int len = path.length();
        if (len > 0) {
            lastChar = path.substring(len - 1);
            if (lastChar.equals(PATH_SEPARATOR)) {
                // Only one trailing separator is removed. Writing S for a one-character
                // PATH_SEPARATOR, the parts "a", "bS", "" give "aSbS" and then "aSb". A part
                // ending in "SS" would leave one S at the end.
                path = path.substring(0, len - 1);
            }
        }

        Uri.Builder builder = new Uri.Builder();
        // Uri.Builder percent-encodes the path and the query keys and values itself, so the inputs
        // should be unencoded.
        builder.scheme(urlScheme);
        builder.authority(authority);
        builder.path(path);
        if (queries != null) {
            // HashMap iteration order is unspecified, so the order of query parameters in the
            // result is not stable across maps.
            for (Map.Entry<String, String> query : queries.entrySet()) {
                builder.appendQueryParameter(query.getKey(), query.getValue());
            }
        }

        return builder.toString();
    }

    /**
     * Null varargs throws NullPointerException at paths.length. Zero arguments return "". A null
     * element is appended as the text "null", and empty elements leave adjacent separators that
     * are not collapsed.
     */
    public static String joinPath(String... paths) {
        StringBuilder pathBuilder = new StringBuilder();

        for (int i = 0; i < paths.length; i++) {
            // A separator goes before every element, so the loop needs no check for the last
            // element.
            pathBuilder.append(JOIN_SEPARATOR);
            pathBuilder.append(paths[i]);
        }

        // Drop the leading separator
        if (pathBuilder.length() > 0) {
            // deleteCharAt removes one character, so the whole leading separator is removed only
            // when JOIN_SEPARATOR is one character long. With S for that character, ("a", "b")
            // builds "SaSb" and returns "aSb".
            pathBuilder.deleteCharAt(0);
        }

        return pathBuilder.toString();
    }

    /**
     * This is not tied to any instance; it changes the authority used by every later buildUri
     * call.
     */
    public static void setAuthority(String authority) {
        UriBuilder.authority = authority;
    }

    /**
     * The encryptedConst fields share their names with fields in DownloaderConstants but are
     * separate. Code in this class that uses an unqualified name reads the field declared here.
     */
    public static final String PATH_SEPARATOR = NativeBridge.callNative("8cdeafd4b30ba2577c2b8d12d18c0534750d10532cddb773fca4c48c6f2aef650630ddd50000002e");

    public static final String JOIN_SEPARATOR = NativeBridge.callNative("51eea77c30c8bda8cf93b963fba8a8b4a547160d551f1b5ab8020c0e678a66b30e4cdc4736a30000004c");

    public static final String encryptedConst03 = NativeBridge.callNative("a9012ec0d9345ff46ec47ed48ea0e0eb1059697e15e05ae95e91c40b00000030");

    public static final String encryptedConst04 = NativeBridge.callNative("1415084fd88e7f582492fd10b5fe6f31c7fb0f6535ea9e060c1793dc33e8f3f9c409d419a4298e19d4844a1b0000004a");

    public static final String encryptedConst05 = NativeBridge.callNative("46eec7c05737a5adbf7259042f7da6edb6fdc72dd4bb66b4042f0000002c");

    public static final String encryptedConst06 = NativeBridge.callNative("c4c7f3c8be7a05e3f941fa1bfb41fc15fd12fe00ff04001101060208030e0419054206100715084f09110aea0bf40ce00db15700ff93261c2d7c0aaccd5b7be8f72623ad808400000086");

    public static final String encryptedConst07 = NativeBridge.callNative("d9d8cb1ff29ce91f663a4ba2363ee7b8c9c6ca99cb9bfe2d9602ecdac30a993c002e12db0000003e");

    public static final String encryptedConst08 = NativeBridge.callNative("43a1626a5f966fa67e168e669a118f6dcd1ac8d043cb1c0aaab63f755555608570c5852591f5a0f5bf05cae5dd05ee65ff760c961ef62f4633ff6ca600000066");

    public static final String encryptedConst09 = NativeBridge.callNative("f53e4ec443765bd8a1dd6b2185cb79487a3e7b617c637d3b7e747f66806781378258836a846b855f867c8773886f89418a488b458c4d8d0b8e568f57904a91439206bbe0fb2d42317ea33b2dcdb6753908dd22738074000000a6");

    public static final String encryptedConst10 = NativeBridge.callNative("0ab1bfe053bf1cc00ec10fc2afc3c0c4f2c5f3c6c7c7e4c8ebc9f7cacccbe0ccf9cdffcecfcfe9d0a1d1fcd2e1d3fcd4f9d5bca07bfc7e0185800209c279d134fc78da05f4269843e076bf44a15dbfbb56bc9079abfd0000005a");

    public static final String encryptedConst11 = NativeBridge.callNative("f7b3b7d0fcb0fdaefe96ff8e0087018d02cc03970494058b068c07c7913c4328159f87e4bd00ba2c1002a483effff0a2f1a2f2fcf3b5f4a5f5a6f6f8f799f8a9f9aacf8a99f80000004a");

    public static final String encryptedConst12 = NativeBridge.callNative("09c7e576cc88ab370d18e02e7badadf6c452c46774775482949664a784b794c254d4c4e694f79504a516e52645374543d556056655778587d59386946a6a570fcd04574b8daac4a433c77ecc0000007e");

    public static final String encryptedConst13 = NativeBridge.callNative("9fbcae7c82a892a996aa8dabc0ac98ad90ae92af8db09aff526de5c05b9b135a13c7d00de859435a4213dd567b5a65a49ca5296d3af60000005a");

    public static final String encryptedConst14 = NativeBridge.callNative("8174d10688d889da8ac58bd28c978ddb8ec88fd490cb91ce92db93cd6ba5a69b71aa73074bc41ed8b14b933bbea3beef0e15190200db6b187f30dff280c581c382da83ca84de85c5c88608780000008a");

    public static final String encryptedConst15 = NativeBridge.callNative("20b02ceee4da49ed71ae995be69446a436b5caf950cd68300000001a");

    public static final String encryptedConst16 = NativeBridge.callNative("52d8f1e36d5e7c8e887e9ddead3ebafecb2eda7eeecefb6f0a0f1b5f2b3f3a9f4bbf5be18021524b4a389a0d5b25d531d239e7ee2dee3d6eb4dcedde00000042");

    public static final String encryptedConst17 = NativeBridge.callNative("ac5bdccaa6d4a7cfa886a9deaad2abd0acb3ada4aeedafa5b0a5b1a9b2b5b3a2d6637c7e69295ff03d01c64e57bc5d23a18da2dfa3d9caa40c9c0000004c");

    public static final String encryptedConst18 = NativeBridge.callNative("8c015de991cea15eb02ec01ed1aee1bef1b2280f6ddf25a168d4e8319f0e86ee60eeb751af4e0000003a");

    public static final String encryptedConst19 = NativeBridge.callNative("26851014422e07a1f8aed48cc7282ca456325bd9562da44db67dc66dd61de62df69c64bff2a69d0d00000032");

    public static final String encryptedConst20 = NativeBridge.callNative("bcb34b3dc983d943e9c3f89409c4199429a6455e957af4a0045042ffbcde5d27636b35e9d2408bd877acb47386134b03591369037913885398232add7af300000044");

    public static final String encryptedConst21 = NativeBridge.callNative("c9d140c95ecf5fdb60ce61af62b563aaa6ff22fd2d1c1df31b1259937105b7ab15572b77d42e8038bae1c3d800000050");

    public static final String encryptedConst22 = NativeBridge.callNative("c9436a93f4785489ad40e60230924dc19e1b377ec8b1edbe305ce4b53f01e219a9498bc69fd2f439f448fb04d50900000050");

    /**
     * The URI scheme handed to Uri.Builder.scheme, which HttpClientHelper registers its SSL
     * factory for.
     */
    public static final String BASE_URL = "https";

    /**
     * The names the code reads, each an alias of one hidden field above.
     */
    public static final String HEADER_BRK_SESSION = encryptedConst03;

    public static final String HEADER_LOCALE = encryptedConst04;

    public static final String HEADER_RESPONSE_SIGNATURE = encryptedConst05;

    public static final String HEADER_SIGNATURE = encryptedConst06;

    public static final String ID_SALT = encryptedConst07;

    public static final String ITEM_LIST_PATH = encryptedConst08;

    public static final String PATH_CATEGORY = encryptedConst09;

    public static final String PATH_DETAIL = encryptedConst10;

}
