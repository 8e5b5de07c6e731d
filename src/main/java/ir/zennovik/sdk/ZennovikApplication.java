/*
 * Holds a public debug flag and one shared, mutable manipulator list that callers add to directly
 * through the getter.
 */
package ir.zennovik.sdk;

import ir.zennovik.sdk.xmlmanipulators.ManipulatorInterface;

import java.util.ArrayList;
import java.util.List;

public class ZennovikApplication {
	public static boolean debug;
	private static List<ManipulatorInterface> codeManipulators = new ArrayList<>();
	public static List<ManipulatorInterface> getCodeManipulators()
	{
		return codeManipulators;
	}
}
