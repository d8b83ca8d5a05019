package unnamed;

public class ActionInfo2 {
    public int id;
    public String name;
    public String type;
    public int speed;
    public boolean alternateSides;
}
