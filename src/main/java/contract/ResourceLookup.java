/*
 * Resolves strings by integer id and checks whether an id is valid.
 */
package contract;

public interface ResourceLookup {
    boolean isValid(int id);
    String findString(int id);
    String getString(int id);
}
