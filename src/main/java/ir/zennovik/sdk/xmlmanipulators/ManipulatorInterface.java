/*
 * One transform step: given a document and qualifiers, it returns a document, possibly a new one.
 */
package ir.zennovik.sdk.xmlmanipulators;

import com.google.gson.JsonObject;

import org.jsoup.nodes.Document;

public interface ManipulatorInterface {
	public Document manipulate(Document doc,JsonObject qualifiers);
}
