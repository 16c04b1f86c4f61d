/*
 * Builds a Gson that skips static, transient and final fields when serializing and deserializing.
 */
package app.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.lang.reflect.Modifier;

public class GsonFactory {

	public static Gson createGson() {
		return new GsonBuilder()
				.excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT,
						Modifier.STATIC).create();
	}

}
