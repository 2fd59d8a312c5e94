// Stand-in for CameraX Observable: a source whose observers receive new data or an error.
package app.core;

public interface Observable<T> {

    interface Observer<T> {

        void onNewData(T value);

        void onError(Throwable t);
    }
}
