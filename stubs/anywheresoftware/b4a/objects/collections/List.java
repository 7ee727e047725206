// Stand-in for the B4A runtime's List (not the original).
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	/**
	 * Usable without Initialize, unlike B4A's List, whose calls fail until it has been
	 * initialized.
	 */
	private java.util.List<Object> list = new ArrayList<Object>();

	public java.util.List<Object> getObject() {
		return list;
	}

	public void setObject(java.util.List<Object> list) {
		this.list = list;
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public int getSize() {
		return list.size();
	}
}
