/*
 * Builds the player's JSON configuration string, walks type bounds to a resolved supertype, and
 * derives key material with HMAC-based extract-and-expand key derivation. buildConfigJson
 * serializes the PlayerConfig, then adds language, intl and analytics entries plus a plugins
 * object whose entries depend on the SDK-plugin and casting flags. resolveSupertype recurses
 * through a visited set owned by the caller, so each type constructor is entered at most once per
 * walk. As an object constructor the class yields a new empty ArrayDeque on each call.
 */
package app.player.support;

import analytics.AnalyticsConfig;

import captions.CaptionsSettings;

import com.google.gson.internal.ObjectConstructor;
import com.jwplayer.api.b.a.m_2;
import com.jwplayer.api.b.a.r_2;
import com.jwplayer.pub.api.configuration.PlayerConfig;

import crypto.CryptoEngines;

import descriptors.TypeParameter;

import intl.IntlConfig;

import java.security.GeneralSecurityException;
import java.util.ArrayDeque;
import java.util.HashSet;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.reflect.jvm.internal.impl.types.checker.b_2.a_2;
import kotlin.reflect.jvm.internal.impl.types.checker.p_2;
import kotlin.reflect.jvm.internal.impl.types.h0_2;
import kotlin.reflect.jvm.internal.impl.types.r0_2;

import org.json.JSONException;
import org.json.JSONObject;

import typesystem.SimpleTypeMarker;
import typesystem.TypeConstructorMarker;
import typesystem.TypeMarker;

public final class PlayerConfigUtils implements ObjectConstructor {

	public static String buildConfigJson(PlayerConfig initialConfig,
										 AnalyticsConfig analyticsConfig,
										 IntlConfig caption,
										 CaptionsSettings captionsSettings,
										 r_2 configSerializer,
										 boolean addSDKPlugins,
										 boolean casting) {
		JSONObject configObject = configSerializer.toJson(initialConfig);

		JSONObject plugins = new JSONObject();
		try {
			// A second serialization of the same config. When addSDKPlugins is set, this one
			// object is put under both SDK plugin keys.
			JSONObject adEntry = configSerializer.toJson(initialConfig);
			plugins.put("internal", new JSONObject());
			plugins.put("related", new JSONObject());
			if (addSDKPlugins) {
				plugins.put("daiPluginSdk", adEntry);
				plugins.put("imaPluginSdk", adEntry);
			}
			if (casting) {
				plugins.put("casting", new JSONObject());
			}
			String language = captionsSettings.getLanguage();
			configObject.put("language", language);
			configObject.put("intl", new m_2().toJson(caption));
			configObject.put("analytics", new com.jwplayer.api.b.a.f_2().toJson(analyticsConfig));
			configObject.put("plugins", plugins);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return configObject.toString();
	}

	/**
	 * Follows type parameter and bound types of the given type; returns null once a
	 * type constructor is reached a second time or no bound can be resolved.
	 */
	public static final TypeMarker resolveSupertype(TypeMarker source, HashSet visitedSupertypes) {
		p_2 context = p_2.a;
		TypeConstructorMarker sourceConstructor = a_2.k0(context, source);
		// A constructor already in the set means a cycle, so returning null ends the walk here
		// instead of recursing forever.
		if (!visitedSupertypes.add(sourceConstructor)) {
			return null;
		}
		TypeParameter typeParameter = a_2.y(sourceConstructor);
		if (typeParameter != null) {
			h0_2 jetType = a_2.v(typeParameter);
			// The same visited set is passed down, so the cycle check covers the whole chain of
			// bounds.
			TypeMarker resolvedSupertype = resolveSupertype(jetType, visitedSupertypes);
			if (resolvedSupertype == null) {
				return null;
			}
			int jetTypeHasFlexibleVersion = !a_2.N(a_2.k0(context, jetType))
					&& (!(jetType instanceof SimpleTypeMarker) || !a_2.T((SimpleTypeMarker) jetType)) ? 0 : 1;
			if (resolvedSupertype instanceof SimpleTypeMarker && a_2.T((SimpleTypeMarker) resolvedSupertype)
					&& a_2.S(source) && jetTypeHasFlexibleVersion != 0) {
				return context.o0(jetType);
			}
			if (!a_2.S(resolvedSupertype) && context.m0(source)) {
				return context.o0(resolvedSupertype);
			}
			return resolvedSupertype;
		} else if (a_2.N(sourceConstructor)) {
			r0_2 jetType = a_2.z(source);
			if (jetType == null) {
				return null;
			}
			TypeMarker flexibleSupertype = resolveSupertype(jetType, visitedSupertypes);
			if (flexibleSupertype == null) {
				return null;
			}
			if (a_2.S(source)) {
				if (a_2.S(flexibleSupertype) || flexibleSupertype instanceof SimpleTypeMarker
						&& a_2.T((SimpleTypeMarker) flexibleSupertype)) {
					return source;
				}
				return context.o0(flexibleSupertype);
			}
			return flexibleSupertype;
		} else {
			return source;
		}
	}

	public static byte[] hkdf(byte[] ikm, byte[] salt, String macAlgorithm, byte[] info,
							  int size) throws GeneralSecurityException {
		Mac mac = CryptoEngines.MAC.getInstance(macAlgorithm);
		// Expansion emits at most 255 blocks because the counter is a single byte. With a 32-byte
		// MAC the limit is 8160 bytes.
		if (size > 255 * mac.getMacLength()) {
			throw new GeneralSecurityException("size too large");
		}
		// Extract step: an empty salt is replaced by a zero-filled key of MAC length. The MAC of
		// ikm under that key becomes the pseudorandom key used for expansion.
		if (salt.length == 0) {
			mac.init(new SecretKeySpec(new byte[mac.getMacLength()], macAlgorithm));
		} else {
			mac.init(new SecretKeySpec(salt, macAlgorithm));
		}
		byte[] prk = mac.doFinal(ikm);

		byte[] result = new byte[size];
		mac.init(new SecretKeySpec(prk, macAlgorithm));
		byte[] digest = new byte[0];
		int ctr = 1;
		int pos = 0;
		// Each block is the MAC of the previous block, info and the counter byte, starting from an
		// empty block. For size 42 with a 32-byte MAC, block 1 fills bytes 0 to 31 and pos becomes
		// 32; block 2 then supplies the last 10 bytes. For size 0, one block is computed and an
		// empty array is returned.
		while (true) {
			mac.update(digest);
			mac.update(info);
			mac.update((byte) ctr);
			digest = mac.doFinal();
			if (pos + digest.length >= size) {
				System.arraycopy(digest, 0, result, pos, size - pos);
				return result;
			}
			System.arraycopy(digest, 0, result, pos, digest.length);
			pos += digest.length;
			ctr++;
		}
	}

	@Override
	public Object b() {
		return new ArrayDeque<>();
	}
}
