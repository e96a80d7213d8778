/*
 * Builds request URLs from UriHelper.BASE_URI; each setUrl call appends its path to the current
 * value.
 */
package ir.bridelio.transportationCompany.Server;

public class Server {
    private String url = UriHelper.BASE_URI;

    public void setUrl(String url){
        this.url= this.url + url;
    }

    public String getUrl(){
        return this.url;
    }
}
