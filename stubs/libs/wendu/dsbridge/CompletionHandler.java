// Stand-in for wendu.dsbridge.CompletionHandler (JS-bridge library, not served by the registries here),
// written from the app's calls: how an asynchronous bridge method hands its result back to the page.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    void complete(T retValue);
}
