package ir.bridelio.transportationCompany.Models;

/**
 * A load type has the same id, title and picture as a packing type.
 */
public class LoadTypeModel extends PackingTypeModel {

    /**
     * Adds no fields; id, title and picture come from PackingTypeModel.
     */
    public LoadTypeModel(int id, String title, String pic) {
        super(id, title, pic);
    }
}
