// Stand-in for the B4A runtime's LabelWrapper (not the original).
package anywheresoftware.b4a.objects;

public class LabelWrapper extends TextViewWrapper<android.widget.TextView> {
}
