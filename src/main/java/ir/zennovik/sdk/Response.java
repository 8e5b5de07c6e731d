/*
 * Declares Response, a class with no fields or methods.
 */
package ir.zennovik.sdk;

public class Response {
}
