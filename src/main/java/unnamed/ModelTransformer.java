/*
 * Declares a conversion from SourceModel to TargetModel and a DataModel processing step.
 */
package unnamed;

public interface ModelTransformer {

    TargetModel transform(SourceModel source);

    DataModel process(DataModel data);
}
