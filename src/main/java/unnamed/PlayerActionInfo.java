package unnamed;

/** What the workout player needs of an exercise: its name, its unit ("type") and its frame delay ("speed"). */
public class PlayerActionInfo {
    public int id;
    public String name;
    public String type;
    public int speed;
    public boolean alternateSides;
}
