package unnamed;

public interface Transformer2 {

    TargetModel transform(SourceModel source);

    DataModel process(DataModel data);
}
