package net.ixvatro.sqmk.android.lib.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import net.ixvatro.sqmk.android.lib.IXVATROApplication;

public class CryptoUtils {
	private static Boolean cachedFlag = null;

	/**
	 * Converts MessageDigest to hex values. returns hex string.
	 * 引数で与えられたダイジェストをHex値に変換して、文字列型を返却します。
	 * 
	 * @param md   MessageDigest
	 * @return     Hex string
	 */
	private static final String toHex(MessageDigest md) {
		StringBuilder sb = new StringBuilder();
		byte digest[] = md.digest();
		String hash;
		int digestLength = digest.length;
		
		for (int i = 0 ; i < digestLength ; i ++) {
			hash = Integer.toHexString(digest[i] & 0xFF);
			
			if (hash.length() < 2) {
				hash = "0" + hash;
			}
			sb.append(hash);
		}
		return sb.toString();
	}

	/**
	 * Utility method to read data from InputStream. And return it as encoded string.
	 * 入力ストリームからのデータを読み込み、指定の文字コードをセットした文字列を返却します。
	 * 
	 * @param is   InputStream
	 * @param enc  encoded string.
	 * @return		String
	 */
	public static final String readStream(InputStream is, String enc) {
		String retval = "";
		
		try {
			int bytes;
			byte [] buffer = new byte[1024];
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			
			while (true) {
				bytes = is.read(buffer);
				
				if (bytes < 0) {
					break;
				}

				bo.write(buffer, 0, bytes);
			}
			retval = bo.toString(enc);
		} catch (Exception e) {
			// ignore...
		}
		return retval;
	}

	/**
	 * Converts string(param.1) to MD5 digest string.
	 * 文字コードアスキー(iso-8859-1)のMD5ダイジェストを生成して返却します。
	 * 
	 * @param source       A string to converts.
	 * @return             MD5 Digest
	 * @exception          UnsupportedEncodingException
     * @exception          NoSuchAlgorithmException
	 */
	public static final String md5(String source)
			throws UnsupportedEncodingException, NoSuchAlgorithmException {
		MessageDigest md = MessageDigest.getInstance("MD5");
		md.update(source.getBytes("ISO-8859-1"));
		return toHex(md);
	}

	public static final void launchUrl(Context context, String url) {
		try {
			if (url != null && !url.equals("")) {
				AlarmManager mgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_VIEW);
				intent.setData(Uri.parse(url));
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				PendingIntent pendingIntent = PendingIntent.getActivity(context.getApplicationContext(), 0, intent, PendingIntent.FLAG_ONE_SHOT);
				mgr.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + 500, pendingIntent);
			}
		} catch (Exception e) {
			IXVATROApplication.logError(null, e);
		}
	}

	/**
	 * Converts string to SHA-256 digest string.
	 * 文字コードアスキー(iso-8859-1)のSHA-256ダイジェストを生成して返却します。
	 * 
	 * @param source							A string to converts.
	 * @return									SHA-256 Digest
	 */
	public static final String sha256(String source) {
		String retval = null;
		
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(source.getBytes("ISO-8859-1"));
			retval = toHex(md);
		} catch (Exception e) {
			// do nothing
		}
		return retval;
	}

	/**
	 *@see sha256()
	 */
	public static final String sha256ShiftJis(String source) {
		String retval = null;
		
		try {
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			byte [] bytes = source.getBytes("Shift_JIS");
			ByteArrayOutputStream bo = new ByteArrayOutputStream();
			
			int i = 0;
			
			while (i < bytes.length) {
				if (bytes[i] >= 0 && bytes[i] <= 126) {
					bo.write(bytes[i]);
				} else if ((bytes[i] >= -128 && bytes[i] <= -96)
						|| (bytes[i] >= -32 && bytes[i] <= -1)) {
					// lead byte of a double-byte character: one '?' for both bytes
					bo.write(0x3F);
					i ++;
				} else {
					bo.write(0x3F);
				}
				i ++;
			}
			bo.close();

			md.update(bo.toByteArray());
			retval = toHex(md);
		} catch (Exception e) {
			// do nothing
		}
		return retval;
	}
}
