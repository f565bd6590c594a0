/*
 * Retrofit converter that reads a whole response body as text. It returns that text when the
 * target type is String and otherwise parses it with Gson into the requested type; toBody returns
 * null, so it builds no request bodies.
 */
package com.dorlalix.go.launcherex.theme.butterflyeffect.util;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;

import retrofit.converter.ConversionException;
import retrofit.converter.Converter;
import retrofit.mime.TypedInput;
import retrofit.mime.TypedOutput;

public class DynamicJsonConverter implements Converter {

	@Override
	public Object fromBody(TypedInput body, Type type) throws ConversionException {
		try {
			String encoded;
			// try-with-resources closes the body stream even when reading throws.
			try (InputStream in = body.in()) {
				encoded = fromStream(in);
			}
			if (String.class.equals(type)) {
				return encoded;
			} else {
				return new Gson().fromJson(encoded, type);
			}
		} catch (Exception e) {
			// Read failures and Gson parse errors both reach Retrofit as a single
			// ConversionException.
			throw new ConversionException(e);
		}
	}

	@Override
	public TypedOutput toBody(Object object) {
		return null;
	}

	/** Reads the whole stream into a string, ending each line with CRLF. */
	private static String fromStream(InputStream in) throws IOException {
		BufferedReader reader = new BufferedReader(new InputStreamReader(in));
		StringBuilder out = new StringBuilder();
		// readLine drops the original terminators, so "a\nb" comes back as "a\r\nb\r\n", last line
		// included; the reader uses the platform default charset.
		String newLine = "\r\n";
		String line;
		while ((line = reader.readLine()) != null) {
			out.append(line);
			out.append(newLine);
		}

		return out.toString();
	}

}
