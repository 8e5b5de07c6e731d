/*
 * Reads a classpath resource as a UTF-8 string, throwing FileNotFoundException with the path when
 * the class loader finds nothing, and closes the stream after reading.
 */
package ir.zennovik.sdk;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class FileUtils {
	public static String readFile(String path) throws IOException
	{
		InputStream stream = FileUtils.class.getClassLoader().getResourceAsStream(path);
		if(stream==null)
			throw new FileNotFoundException(path);
		try(stream) {
			return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
		}
	}
}
