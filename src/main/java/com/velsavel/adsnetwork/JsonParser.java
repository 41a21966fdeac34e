/*
 * Fetches a URL's body as text and parses it into a JSONObject, and turns a Base64, DES-encrypted
 * string back into plain text. The two static methods don't call each other; the ad wall passes
 * the output of decrypt into fetchJson to build its request URL. The raw body and the last parsed
 * object stay in static fields shared by every caller.
 */
package com.velsavel.adsnetwork;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonParser{
	
	private final String sourceName = "JsonParser.java";
	/**
	 * Replaced only after a successful parse, so a failed fetch or parse returns the object from
	 * the previous good call, or null if there was none.
	 */
	private static JSONObject cachedJson = null;
	private static String lastResponse = "";

	public static String tag="i";

	public static JSONObject fetchJson(String url){
	
		URL theUrl;
		HttpURLConnection conn = null;
		StringBuilder stringBuilder = new StringBuilder();
		String line;
		try{
			theUrl = new URL(url);
			conn = (HttpURLConnection)theUrl.openConnection();
			BufferedInputStream in = new BufferedInputStream(conn.getInputStream());
			BufferedReader reader = new BufferedReader(new InputStreamReader(in));

			// Lines are joined without their line breaks; JSON still parses because breaks only
			// separate tokens.
			while ((line = reader.readLine()) != null) {
				stringBuilder.append(line);
			}
		}catch (Exception e){
			e.printStackTrace();
		}finally{
			if (conn != null)
				conn.disconnect();
		}
		lastResponse = stringBuilder.toString();
		
		try { 
			// An empty body, as left by a failed connection, throws JSONException here and leaves
			// cachedJson unchanged.
			cachedJson = new JSONObject(lastResponse);
		}catch(JSONException e){ 
			Log.e("JsonParser.java", "Error parsing data "+e.toString());
   		} 	
		return cachedJson;
	}
	
	/**
	 * Base64-decodes the message, then decrypts it with DES under a key built from a fixed string.
	 * If any of the caught key, encoding, padding or block-size steps fails, the input message is
	 * returned unchanged.
	 */
	public static String decrypt(String message) {
		try{
			DESKeySpec keySpec = new DESKeySpec("pcpe".getBytes("UTF8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key = keyFactory.generateSecret(keySpec);

			byte[] encrypedPwdBytes = Base64.decode(message, Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("DES");// cipher is not thread safe
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] decrypedValueBytes = cipher.doFinal(encrypedPwdBytes);
			// The decrypted bytes become text with the platform default charset.
			return new String(decrypedValueBytes);

		}catch (InvalidKeyException e) {
			e.printStackTrace();
		}catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}catch (InvalidKeySpecException e) {
			e.printStackTrace();
		}catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}catch (BadPaddingException e){
			e.printStackTrace();
		}catch (NoSuchPaddingException e){
			e.printStackTrace();
		}catch (IllegalBlockSizeException e){
			e.printStackTrace();
		}
		
		return message;
	}
}
