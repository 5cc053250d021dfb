/*
 * Builds one shared h_2 instance on the first getGson call and returns that same instance on every
 * later call.
 */
package app.inspector;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.h_2;
import com.google.gson.i_2;
import com.google.gson.internal.bind.DateTypeAdapter;

import java.util.Date;
import java.util.Objects;

public final class GsonHolder {

	public static h_2 gson;

	public static h_2 getGson() {
		if (gson == null) {
			// Before a is called, field k is set to true, the LOWER_CASE_WITH_UNDERSCORES policy
			// goes into field c, and a DateTypeAdapter is passed to b for Date.
			i_2 gsonBuilder = new i_2();
			gsonBuilder.k = true;
			FieldNamingPolicy policy = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
			// requireNonNull throws at once on a null policy instead of storing it.
			Objects.requireNonNull(policy);
			gsonBuilder.c = policy;
			gsonBuilder.b(Date.class, new DateTypeAdapter());
			gson = gsonBuilder.a();
		}
		return gson;
	}
}
