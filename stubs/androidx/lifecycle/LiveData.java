// Stand-in for androidx.lifecycle's LiveData (lifecycle-livedata-core, not served): only the members this app uses.
package androidx.lifecycle;

import android.os.Looper;

/**
 * Holds a value set on the main thread. A value posted from another thread waits in mPendingData
 * until mPostValueRunnable runs on the main thread and sets it.
 */
public abstract class LiveData<T> {
    public static final Object NOT_SET = new Object();

    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    private volatile Object mData = NOT_SET;

    public final Runnable mPostValueRunnable = new Runnable() {
        @Override
        @SuppressWarnings("unchecked")
        public void run() {
            Object newValue;
            synchronized (mDataLock) {
                newValue = mPendingData;
                mPendingData = NOT_SET;
            }
            setValue((T) newValue);
        }
    };

    protected void setValue(T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Cannot invoke setValue on a background thread");
        }
        mData = value;
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        Object data = mData;
        return data != NOT_SET ? (T) data : null;
    }
}
