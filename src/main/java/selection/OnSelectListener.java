package selection;

/** Told which position of a list or selector was chosen. */
public interface OnSelectListener {
    void onSelect(int position);
}
