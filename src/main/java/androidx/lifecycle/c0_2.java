package androidx.lifecycle;

/** MutableLiveData under its short name. */
public class c0_2 extends a0_2 {
    public c0_2() {
    }

    @Override
    public void postValue(Object value) {
        super.postValue(value);
    }

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
