// Stand-in for the B4A runtime's ButtonWrapper (not the original).
package anywheresoftware.b4a.objects;

public class ButtonWrapper extends TextViewWrapper<android.widget.Button> {
}
