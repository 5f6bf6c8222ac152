/*
 * Collection that is always empty: every query reports no elements, every mutator returns false
 * and changes nothing, and iteration yields nothing; it also carries the CollectionMarker type.
 */
package app.collection;

import androidx.annotation.NonNull;

import app.markers.CollectionMarker;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectCollection implements Collection<Object>, CollectionMarker {
  @Override
  public int size() {
    return 0;
  }

  @Override
  public boolean isEmpty() {
    return true;
  }

  @Override
  public boolean contains(Object object) {
    return false;
  }

  @NonNull
  @Override
  public Iterator<Object> iterator() {
    return Collections.emptyIterator();
  }

  @NonNull
  @Override
  public Object[] toArray() {
    return new Object[0];
  }

  @NonNull
  @Override
  public <T> T[] toArray(@NonNull T[] a) {
    // The Collection contract says an array longer than the size (zero here) gets null at index
    // size, so a[0] marks the end; a zero-length array is returned untouched.
    if (a.length > 0) {
      a[0] = null;
    }
    return a;
  }

  @Override
  public boolean add(Object object) {
    return false;
  }

  @Override
  public boolean remove(Object object) {
    return false;
  }

  @Override
  public boolean containsAll(@NonNull Collection<?> collection) {
    // An empty collection contains only the elements of an empty collection, so this is true just
    // when the argument is empty.
    return collection.isEmpty();
  }

  @Override
  public boolean addAll(@NonNull Collection<?> collection) {
    return false;
  }

  @Override
  public boolean removeAll(@NonNull Collection<?> collection) {
    return false;
  }

  @Override
  public boolean retainAll(@NonNull Collection<?> collection) {
    return false;
  }

  @Override
  public void clear() {

  }
}
