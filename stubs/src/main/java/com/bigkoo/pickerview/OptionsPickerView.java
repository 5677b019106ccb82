// Stand-in for Android-PickerView 2.x (com.bigkoo.pickerview.OptionsPickerView): up to three linked
// wheels; the second lists the children of the first's item, the third those of the second's.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3);
    }

    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];
    private ArrayList<T> options1Items;
    private ArrayList<ArrayList<T>> options2Items;
    private ArrayList<ArrayList<ArrayList<T>>> options3Items;
    private OnOptionsSelectListener listener;

    public OptionsPickerView(Context context) {
        super(context);
        for (int i = 0; i < 3; i++) {
            final int column = i;
            wheels[i] = addWheel();
            wheels[i].setOnValueChangedListener((picker, oldValue, newValue) -> {
                selected[column] = newValue;
                for (int next = column + 1; next < 3; next++) {
                    selected[next] = 0;
                }
                refresh(column + 1);
            });
        }
    }

    /** Only the linked mode is used: {@code linkage} is always true. */
    public void setPicker(ArrayList<T> options1Items, ArrayList<ArrayList<T>> options2Items,
                          ArrayList<ArrayList<ArrayList<T>>> options3Items, boolean linkage) {
        // The linkage argument is never read, so the wheels are always linked here, while the
        // library keeps them independent when it is false.
        this.options1Items = options1Items;
        this.options2Items = options2Items;
        this.options3Items = options3Items;
        refresh(0);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        selected[0] = option1;
        selected[1] = option2;
        selected[2] = option3;
        refresh(0);
    }

    public void setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
        wheels[0].setWrapSelectorWheel(cyclic1);
        wheels[1].setWrapSelectorWheel(cyclic2);
        wheels[2].setWrapSelectorWheel(cyclic3);
    }

    public void setOnoptionsSelectListener(OnOptionsSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onConfirm() {
        if (listener != null) {
            listener.onOptionsSelect(wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue());
        }
    }

    private void refresh(int from) {
        for (int column = from; column < 3; column++) {
            fill(column, column == 0 ? options1Items
                    : column == 1 ? at(options2Items, wheels[0].getValue())
                    : at(at(options3Items, wheels[0].getValue()), wheels[1].getValue()));
        }
    }

    private void fill(int column, List<T> items) {
        NumberPicker wheel = wheels[column];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            wheel.setValue(0);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            texts[i] = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(Math.min(selected[column], texts.length - 1));
    }

    private static <E> E at(List<E> list, int index) {
        return list != null && index < list.size() ? list.get(index) : null;
    }
}
