/*
 * Tests View on views/v.html with two manipulators registered once for the class: the first
 * reparses the document with an added a element holding qualifier x, and the second appends b.
 * Assertions check that loading runs them in list order and caches the result by path, that
 * getCode fills {{name}} from a stored or given model, and that a missing view fails.
 */
package ir.zennovik.sdk;

import static org.junit.Assert.*;

import com.google.gson.JsonObject;

import java.io.FileNotFoundException;
import java.net.URI;
import java.util.Map;

import org.jsoup.Jsoup;
import org.jsoup.parser.Parser;
import org.junit.BeforeClass;
import org.junit.Test;

public class ViewTest {
	@BeforeClass
	public static void register()
	{
		// The second gets the new document that the first returns.
		ZennovikApplication.getCodeManipulators().add((doc,q) -> Jsoup.parse(doc + "<a>" + q.get("x").getAsString() + "</a>", Parser.xmlParser()));
		ZennovikApplication.getCodeManipulators().add((doc,q) -> doc.appendElement("b").ownerDocument());
	}
	private static JsonObject q(String x)
	{
		JsonObject qualifiers = new JsonObject();
		qualifiers.addProperty("x", x);
		return qualifiers;
	}
	@Test
	public void loadsThroughManipulators() throws Exception
	{
		View view = new View("views/v.html", q("fa"));
		assertEquals("<p>{{name}}</p><a>fa</a><b></b>", view.GetRawCode());
		// The cache entry holds the manipulated code, not the raw file text.
		assertEquals(view.GetRawCode(), CacheUtils.get("views/v.html"));
		// The same path with new qualifiers must give the en result, so qualifiers still take
		// effect when a cached path is loaded again.
		view.setViewPath("views/v.html", q("en"));
		assertEquals("<p>{{name}}</p><a>en</a><b></b>", view.GetRawCode());
		view.setViewPath(new URI("views/v.html"), q("de"));
		assertEquals("<p>{{name}}</p><a>de</a><b></b>", view.GetRawCode());
	}
	@Test
	public void rendersWithModel() throws Exception
	{
		View view = new View("views/v.html", Map.of("name", "Ali"), q("fa"));
		assertEquals("<p>Ali</p><a>fa</a><b></b>", view.getCode());
		assertEquals("<p>Sara</p><a>fa</a><b></b>", view.getCode(Map.of("name", "Sara")));
		assertEquals("<p>{{name}}</p><a>fa</a><b></b>", new View("views/v.html", q("fa")).getCode());
	}
	@Test
	public void rendersGivenMarkup() throws Exception
	{
		View view = new View();
		view.setContent("<i>{{name}}</i>");
		assertEquals("<i>Ali</i>", view.getCode(Map.of("name", "Ali")));
		// Neither setContent nor SetRawCode output gains a or b, so the manipulators are not
		// applied to markup set this way.
		view.SetRawCode("{{name}}!");
		view.setMustacheModel(Map.of("name", "Sara"));
		assertEquals("Sara!", view.getCode());
	}
	@Test
	public void missingView()
	{
		View view = new View();
		// The constructor and the String setViewPath surface a missing resource as
		// RuntimeException, while LoadFromResources and the URI overload throw
		// FileNotFoundException itself.
		assertThrows(RuntimeException.class, () -> new View("views/none.html", q("fa")));
		assertThrows(RuntimeException.class, () -> view.setViewPath("views/none.html", q("fa")));
		assertThrows(FileNotFoundException.class, () -> view.LoadFromResources("views/none.html", q("fa")));
		assertThrows(FileNotFoundException.class, () -> view.setViewPath(new URI("views/none.html"), q("fa")));
	}
}
