// Stand-in for the B4A runtime's SpinnerWrapper (not the original): raises
// <event>_itemclick(position, value) when the user picks another item.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
	private ArrayAdapter<String> adapter;
	private int selected;

	@Override
	public void innerInitialize(final BA ba, final String eventName) {
		adapter = new ArrayAdapter<String>(getObject().getContext(), android.R.layout.simple_spinner_item);
		getObject().setAdapter(adapter);
		getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				if (position != selected) {
					selected = position;
					ba.raiseEvent(getObject(), eventName + "_itemclick", position, adapter.getItem(position));
				}
			}

			public void onNothingSelected(AdapterView<?> parent) {
			}
		});
	}

	public void Add(String item) {
		adapter.add(item);
	}

	public void AddAll(List items) {
		for (Object o : items.getObject())
			adapter.add(String.valueOf(o));
	}

	public int getSize() {
		return adapter.getCount();
	}

	public String GetItem(int index) {
		return adapter.getItem(index);
	}

	public void setSelectedIndex(int index) {
		selected = index;
		getObject().setSelection(index);
	}
}
