package ir.bridelio.transportationCompany.Models;

public class LoadTypeModel {

    int id;
    String title, pic;

    public LoadTypeModel(int id, String title, String pic) {
        this.id = id;
        this.title = title;
        this.pic = pic;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }
}
