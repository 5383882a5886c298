package d.a.a.a;

/**
 * Stand-in, under the name the app calls it by, for the keyboard-visibility library's listener:
 * told whether the soft keyboard is open each time that changes.
 */
public interface d_2 {

    void a(boolean isOpen);
}
