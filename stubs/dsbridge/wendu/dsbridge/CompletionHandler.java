// Stand-in for DSBridge's CompletionHandler (the library is not served here): an async bridge call's answer.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
