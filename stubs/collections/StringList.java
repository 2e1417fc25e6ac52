// Library-name bridge: collections.StringList (an invented name of an ArrayList of String) hands on to java.util.ArrayList.
package collections;

/** ArrayList&lt;String&gt; with the initial capacity the decompiled code gives it. */
public class StringList extends java.util.ArrayList<String> {
    public StringList(int capacity) {
        super(capacity);
    }
}
