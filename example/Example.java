/*
 * Registers a manipulator that drops elements whose lang differs from the first argument, then
 * prints views/hello.html rendered with the remaining arguments as items.
 */
import com.google.gson.JsonObject;

import ir.zennovik.sdk.View;
import ir.zennovik.sdk.ZennovikApplication;

import java.util.Arrays;
import java.util.Map;

public class Example {
	public static void main(String[] args)
	{
		// Drops the elements written for another language.
		ZennovikApplication.getCodeManipulators().add((doc,qualifiers) -> {
			doc.select("[lang]:not([lang=" + qualifiers.get("lang").getAsString() + "])").remove();
			return doc;
		});
		JsonObject qualifiers = new JsonObject();
		// args[0] must exist, so running with no arguments throws before any rendering.
		qualifiers.addProperty("lang", args[0]);
		View view = new View("views/hello.html", Map.of("items", Arrays.asList(args).subList(1, args.length)), qualifiers);
		System.out.println(view.getCode());
	}
}
