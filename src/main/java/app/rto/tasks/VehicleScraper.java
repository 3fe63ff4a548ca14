package app.rto.tasks;

import android.util.Log;

import app.dao.SearchCallback;

import gc.a_2;
import gc.c_2;
import gf.g_2;
import gf.i_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import renritor.app.rtovehicalinfo.database.Vehicle;

/**
 * Looks up a vehicle on the parivahan.gov.in RC status page. A GET collects the cookies and view
 * state, then a POST submits the registration number split into two fields.
 */
public class VehicleScraper {

    /**
     * These fields are static, so every instance shares the values from the last lookup.
     */
    private static String ownerName;
    private static String registrationDate;
    private SearchCallback listener;
    private String registrationNumber;
    private Object document;
    /**
     * Counts every call on this instance, including the recursive retries, and is never reset.
     */
    private int attemptCount=0;

    public List fetchVehicleData(String rcNo) {

        registrationNumber=rcNo;
        attemptCount++;

        final ArrayList list=new ArrayList();

        // Split the registration number into the two parts expected by the form
        String rnum1="";
        String rnum2="";
        // A length of 10 splits as the first 6 plus the last 4, a length of 9 as 5 plus 4, and any
        // other length as up to 7 plus the last 4. For example, "AB12CD3456" gives "AB12CD" and
        // "3456". Fewer than 4 characters throws.
        if(rcNo.length()/2.0==5.0)
        {
            rnum2=rcNo.substring(rcNo.length() - 4);
            rnum1=rcNo.substring(0, Math.min(rcNo.length(), 6));
        }
        else if(rcNo.length()==9){
            rnum2=rcNo.substring(rcNo.length() - 4);
            rnum1=rcNo.substring(0, Math.min(rcNo.length(), 5));
        }
        else{
            rnum2=rcNo.substring(rcNo.length() - 4);
            rnum1=rcNo.substring(0, Math.min(rcNo.length(), 7));
        }

        final String rnumx1=rnum1;

        final String rnumx2=rnum2;
        try {
            a_2.e_2 response1 = c_2.b("https://parivahan.gov.in/rcdlstatus")
                    .c(false)
                    .a(true)
                    .a(120000)
                    .b(true)
                    .a(a_2.c_2.GET)
                    .a();

            // The cookies from the GET go with the POST so the server can pair the view state with
            // the same session.
            Map<String, String> cookies = response1.d();
            g_2 doc = c_2.a(response1.e());
            document = doc.c("name", "javax.faces.ViewState").c();
            // Used when no element is named javax.faces.ViewState.
            String vCode = ((i_2) (document == null ? doc.f("j_id1:javax.faces.ViewState:0") : document)).c("value");
            // This value is sent below both as javax.faces.source and as a parameter whose name
            // and value are itself.
            document = c_2.a(response1.e()).d("id", "form_rcdl:j_idt").a("button").get(0).c("id").trim();

            String response = c_2.b("https://parivahan.gov.in/rcdlstatus/vahan/rcDlHome.xhtml")
                    .c(false)
                    .a(true)
                    .a(120000)
                    .a(a_2.c_2.POST)
                    .a(cookies)
                    .c("https://parivahan.gov.in/rcdlstatus")
                    .b("Content-Type", "application/x-www-form-urlencoded")
                    .b("Host", "parivahan.gov.in")
                    .b("Accept", "application/xml, text/xml, */*; q=0.01")
                    .b("Accept-Language", "en-US,en;q=0.5")
                    .b("Accept-Encoding", "gzip, deflate, br")
                    .b("X-Requested-With", "XMLHttpRequest")
                    .b("Faces-Request", "partial/ajax")
                    .b("Origin", "https://parivahan.gov.in")
                    .b("Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36")
                    .a("javax.faces.partial.ajax", "true")
                    .a("javax.faces.source", (String) document)
                    .a("javax.faces.partial.execute", "@all")
                    .a("javax.faces.partial.render", "form_rcdl:pnl_show form_rcdl:pg_show form_rcdl:rcdl_pnl")
                    .a((String) document, (String) document)
                    .a("form_rcdl", "form_rcdl")
                    .a("form_rcdl:tf_reg_no1", rnumx1)
                    .a("form_rcdl:tf_reg_no2", rnumx2)
                    .a("javax.faces.ViewState", vCode)
                    .a()
                    .e();

            // This text marks an unknown number, and the listener receives null rather than an
            // error.
            if(response.contains("Registration No. does not exist!!!")){
                listener.onResultsLoaded(null);

            }
            else {
                // The tables are wrapped in a minimal page so they parse as one document. A
                // response without "<table" throws and goes to the retry below.
                document = response.substring(response.indexOf("<table"), response.lastIndexOf("</table>"));
                document = c_2.a("<!DOCTYPE html><html><body>" + (String) document + "</body></html>");

                String startTag = "<div class=\"font-bold top-space bottom-space text-capitalize\">";
                int indexTag = response.indexOf(startTag);
                int bodyStart = indexTag + startTag.length();
                int endBodyStart = response.indexOf("</div>", bodyStart);
                // The text of the div with this class, with its label removed, becomes the
                // vehicle's state field.
                String regServer = response.substring(bodyStart, endBodyStart).replaceAll("Registering Authority:", "").trim();

                document = ((g_2) document).e("table").c();

                if (document != null) {
                    // Cells are read by fixed row and column. For example, row 1 has the owner at
                    // column 1 and the make at column 3. A changed layout throws and triggers a
                    // retry.
                    registrationDate = ((i_2) document).e("tr").get(0).e("td").get(3).y();
                    ownerName = ((i_2) document).e("tr").get(1).e("td").get(1).y();
                    String make = ((i_2) document).e("tr").get(1).e("td").get(3).y();
                    String engineNo = ((i_2) document).e("tr").get(2).e("td").get(1).y();
                    String fuel = ((i_2) document).e("tr").get(3).e("td").get(1).y();
                    String expityDate = ((i_2) document).e("tr").get(3).e("td").get(3).y().trim();
                    String maker = ((i_2) document).e("tr").get(4).e("td").get(1).y();
                    String chasNo = ((i_2) document).e("tr").get(5).e("td").get(1).y();
                    String class1 = ((i_2) document).e("tr").get(5).e("td").get(3).y();
                    String prmAdd = ((i_2) document).e("tr").get(6).e("td").get(1).y();
                    String state = regServer;

                    list.add(new Vehicle(rcNo, ownerName, make, chasNo, expityDate, class1, maker, engineNo, registrationDate, state, fuel, prmAdd));
                    Log.i("RTO", "rtodata server bottom->"+list.size());
                    listener.onResultsLoaded(list);
                } else {
                    listener.onResultsLoaded(null);
                }
            }
        } catch (Exception e) {
            // Retry until more than three attempts have failed
            if (attemptCount>3) {
                listener.onError("server is down or internet please try again");
                listener.onResultsLoaded(null);
            }else {
                // A retry runs on the same thread with the same listener.
                fetchVehicleData(registrationNumber);
            }
        }

        // A retry fills its own list, which is dropped here, so results reach the caller only
        // through the listener.
        return list;
    }

    public void setListener(SearchCallback listener){
        this.listener = listener;
    }
}
