/*
 * Holds separate static helpers: reading a raw resource as text, mapping media type strings to
 * MediaType, converting between hex strings and bytes, and unwrapping attribute suppliers. As an
 * object constructor it yields a new empty LinkedHashSet on each call.
 */
package app.player.support;

import android.content.res.Resources;

import com.google.gson.internal.ObjectConstructor;
import com.jwplayer.pub.api.media.playlists.MediaType;
import com.netcosports.andjdm.R;

import factories.InstanceFactory;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;

import suppliers.AttributeSupplier;

public final class MiscUtils implements ObjectConstructor, InstanceFactory {

	/**
	 * Reads the raw omsdk_v1 resource as a UTF-8 string.
	 */
	public static String readRawResource(Resources res) throws IOException {
		try (InputStream inputStream = res.openRawResource(R.raw.omsdk_v1)) {
			// The buffer is sized from available() and filled by a single read, and the string is
			// built from the count that this read returned.
			byte[] buffer = new byte[inputStream.available()];
			int read = inputStream.read(buffer);
			return new String(buffer, 0, read, StandardCharsets.UTF_8);
		}
	}

	public static MediaType parseMediaType(String mediaTypeString) {
		// HLS aliases are checked first. Otherwise the string must match an enum constant name,
		// ignoring case, and null input or an unknown name yields null.
		if ("m3u8".equalsIgnoreCase(mediaTypeString)
				|| "application/x-mpegurl".equalsIgnoreCase(mediaTypeString)) {
			return MediaType.HLS;
		}
		for (MediaType type : MediaType.values()) {
			if (type.name().equalsIgnoreCase(mediaTypeString)) {
				return type;
			}
		}
		return null;
	}

	public static byte[] hexToBytes(String s) {
		int len = s.length();
		if (len % 2 != 0) {
			throw new IllegalArgumentException("Expected a string of even length");
		}
		byte[] data = new byte[len / 2];
		for (int i = 0; i < len; i += 2) {
			int high = Character.digit(s.charAt(i), 16);
			int low = Character.digit(s.charAt(i + 1), 16);
			if (high == -1 || low == -1) {
				throw new IllegalArgumentException("input is not hexadecimal");
			}
			// Character.digit accepts either case, so "0aFF" gives {0x0a, (byte) 0xff}. An odd
			// length or any non-hex character throws instead.
			data[i / 2] = (byte) (high * 16 + low);
		}
		return data;
	}

	public static String bytesToHex(byte[] bytes) {
		final char[] HEX_ARRAY = "0123456789abcdef".toCharArray();
		char[] hexChars = new char[bytes.length * 2];
		for (int j = 0; j < bytes.length; j++) {
			// Masking with 0xFF stops sign extension, so byte -1 becomes 255 and is written as
			// "ff". Output is always lowercase.
			int v = bytes[j] & 0xFF;
			hexChars[j * 2] = HEX_ARRAY[v >>> 4];
			hexChars[j * 2 + 1] = HEX_ARRAY[v & 0x0F];
		}
		return new String(hexChars);
	}

	public static io.requery.meta.k_2 resolveTypeOf(AttributeSupplier supplier) {
		return resolveMetaType((io.requery.meta.a_2) supplier.get());
	}

	public static io.requery.meta.k_2 resolveMetaType(io.requery.meta.a_2 attribute) {
		// Together with resolveTypeOf, this recurses through nested suppliers until the value is
		// not a supplier, then casts it.
		if (attribute instanceof AttributeSupplier) {
			return resolveTypeOf((AttributeSupplier) attribute);
		} else {
			return (io.requery.meta.k_2) attribute;
		}
	}

	@Override
	public Object b() {
		return new LinkedHashSet<>();
	}
}
