// Stand-in for timber.log.Timber under a second obfuscated name; c(...) is Timber's.
package sh;

public class a_2 extends Timber {
}
