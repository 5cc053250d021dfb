package app.player.support;

/**
 * Helper class to check if a class is available on the classpath.
 */
public final class ClassChecker {

	public static boolean isClassPresent(String className) {
		try {
			// False skips static initializers, and only this class's loader is searched.
			Class.forName(className, false, ClassChecker.class.getClassLoader());
		} catch (ClassNotFoundException e) {
			return false;
		}
		return true;
	}
}
