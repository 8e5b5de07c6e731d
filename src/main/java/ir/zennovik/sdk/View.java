/*
 * Loads an XML view file, passes the parsed document through each registered code manipulator with
 * the given qualifiers, and keeps the serialized result as the view's code, also storing it in the
 * cache under the path. When the code is requested, it is rendered as a Mustache template against
 * a model if one is available; otherwise the stored markup is returned unchanged.
 */
package ir.zennovik.sdk;

import com.github.mustachejava.DefaultMustacheFactory;
import com.github.mustachejava.Mustache;
import com.github.mustachejava.MustacheFactory;
import com.google.gson.JsonObject;

import ir.zennovik.sdk.xmlmanipulators.ManipulatorInterface;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.net.URI;
import java.net.URISyntaxException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.parser.Parser;

public class View extends Response {
	private String code = "";
	private Object model = null;
	MustacheFactory compiler = new DefaultMustacheFactory();
	public View(String viewFilePath,Object model,JsonObject qualifiers)
	{
		try {
			LoadFromResources(viewFilePath,qualifiers);
			// The model is assigned only after loading succeeds; any loading failure is rethrown
			// unchecked.
			this.model = model;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
	public View(String viewFilePath,JsonObject qualifiers) {
		this(viewFilePath,null,qualifiers);
	}
	public View() {
		this.code = "";
	}
	public void setMustacheModel(Object model)
	{
		this.model = model;
	}
	public void LoadFromResources(String path,JsonObject qualifiers) throws IOException, URISyntaxException {
		this.code = CacheUtils.get(path);
		if(this.code!=null && !this.code.equals("")) {
		}
		// The XML parser keeps the markup as written instead of wrapping it in HTML html/body
		// elements.
		Document doc = Jsoup.parse(FileUtils.readFile(path), Parser.xmlParser());
		// Manipulators run in the order returned, each receiving the previous one's output
		// document.
		for(ManipulatorInterface codeManipulator:ZennovikApplication.getCodeManipulators())
			doc = codeManipulator.manipulate(doc,qualifiers);
		this.code = doc.toString();
		CacheUtils.set(path, this.code);
	}
	public void setContent(String code)
	{
		this.code = code;
	}
	public void setViewPath(URI path,JsonObject qualifiers) throws IOException, URISyntaxException {
		this.LoadFromResources(path.toString(),qualifiers);
	}
	public void setViewPath(String resourceName,JsonObject qualifiers)
	{
		try {
			this.LoadFromResources(resourceName,qualifiers);
		} catch (Exception e) {
			//TODO:Trace as debug
			if(ZennovikApplication.debug)
				e.printStackTrace();
			throw new RuntimeException(e);
		}
	}
	public String getCode(Object model) throws IOException
	{
		String result = code;
		// A model passed in overrides the stored one; if both are null, the unrendered code is
		// returned.
		if(model==null)
			model = this.model;

		if(model!=null) {
			// The template is recompiled from the current code on every call.
			Mustache generator = compiler.compile(new StringReader(code), "");
			StringWriter writer = new StringWriter();
			generator.execute(writer,model).flush();
			result = writer.toString();
		}
		return result;
	}
	public String getCode()
	{
		try {
			return getCode(null);
		} catch (IOException e) {
			e.printStackTrace();
			// Callers get null rather than an exception when rendering fails with an IOException.
			return null;
		}
	}
	public String GetRawCode()
	{
		return code;
	}
	public void SetRawCode(String code)
	{
		this.code = code;
	}
}
