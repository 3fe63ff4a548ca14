/*
 * Fetches one vehicle's registration details by scraping an HTML form, and reports every outcome
 * through a SearchCallback. fetchVehicleData first takes session cookies, the view state and a
 * button id from a GET. It then posts the split number as a partial AJAX request and reads fields
 * from fixed table cells in the reply. Any exception makes the method call itself again with the
 * same number, sharing one attempt counter, until that counter passes 3. setListener must be
 * called first.
 */
package app.rto.tasks;

import android.util.Log;

import app.dao.SearchCallback;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import renritor.app.rtovehicalinfo.database.Vehicle;

/**
 * Looks up a vehicle on the parivahan.gov.in RC status page, or on the server named by the
 * rcstatus.url system property. A GET collects the cookies and view state, then a POST submits the
 * registration number split into two fields.
 */
public class VehicleScraper {

    /**
     * System property giving the base address of the RC status site, read on each lookup;
     * defaults to https://parivahan.gov.in.
     */
    public static final String SERVER_PROPERTY = "rcstatus.url";

    /**
     * Static, so these two are shared by all instances and overwritten by each successful parse.
     */
    private static String ownerName;
    private static String registrationDate;
    private SearchCallback listener;
    private String registrationNumber;
    /**
     * Reused for different types in turn: a view-state Element, then the button id String, then
     * the parsed Document, then its first table Element.
     */
    private Object document;
    /**
     * Counts every call on this instance, retries included, and is never reset.
     */
    private int attemptCount=0;

    /**
     * Returns this call's own list, which holds one Vehicle only when this call parsed a result;
     * results from a retry reach the caller only through the listener.
     */
    public List fetchVehicleData(String rcNo) {

        registrationNumber=rcNo;
        attemptCount++;

        final ArrayList list=new ArrayList();

        // Split the registration number into the two parts expected by the form
        String rnum1="";
        String rnum2="";
        // A length of 10 splits as the first 6 plus the last 4, a length of 9 as 5 plus 4, and any
        // other length as up to 7 plus the last 4. For example, "AB12CD3456" gives "AB12CD" and
        // "3456". Fewer than 4 characters go whole into both parts.
        if(rcNo.length()==10)
        {
            rnum2=rcNo.substring(rcNo.length() - 4);
            rnum1=rcNo.substring(0, Math.min(rcNo.length(), 6));
        }
        else if(rcNo.length()==9){
            rnum2=rcNo.substring(rcNo.length() - 4);
            rnum1=rcNo.substring(0, Math.min(rcNo.length(), 5));
        }
        else{
            // For length 8, "AB12C345" gives "AB12C34" and "C345", so the two parts overlap.
            rnum2=rcNo.substring(Math.max(0, rcNo.length() - 4));
            rnum1=rcNo.substring(0, Math.min(rcNo.length(), 7));
        }

        final String base = System.getProperty(SERVER_PROPERTY, "https://parivahan.gov.in");
        try {
            // Redirects are not followed and HTTP errors are ignored, so the body is parsed
            // whatever the status; the timeout is 120000 ms.
            Connection.Response response1 = Jsoup.connect(base + "/rcdlstatus")
                    .followRedirects(false)
                    .ignoreContentType(true)
                    .timeout(120000)
                    .ignoreHttpErrors(true)
                    .method(Connection.Method.GET)
                    .execute();

            // These cookies carry the session into the POST below, which is why the GET must come
            // first.
            Map<String, String> cookies = response1.cookies();
            Document doc = Jsoup.parse(response1.body());
            document = doc.getElementsByAttributeValue("name", "javax.faces.ViewState").first();
            // If neither element exists, the cast value is null and attr throws, which leads to a
            // retry.
            String vCode = ((Element) (document == null ? doc.getElementById("j_id1:javax.faces.ViewState:0") : document)).attr("value");
            // The body is parsed again to take the id of the first button under an element whose
            // id starts with form_rcdl:j_idt. That id is sent below as the request source, and as
            // a parameter whose name and value are both the id.
            document = Jsoup.parse(response1.body()).getElementsByAttributeValueStarting("id", "form_rcdl:j_idt").select("button").get(0).attr("id").trim();

            // The Host header stays parivahan.gov.in even when rcstatus.url points elsewhere,
            // while Origin and the referrer follow base.
            String response = Jsoup.connect(base + "/rcdlstatus/vahan/rcDlHome.xhtml")
                    .followRedirects(false)
                    .ignoreContentType(true)
                    .timeout(120000)
                    .method(Connection.Method.POST)
                    .cookies(cookies)
                    .referrer(base + "/rcdlstatus")
                    .header("Content-Type", "application/x-www-form-urlencoded")
                    .header("Host", "parivahan.gov.in")
                    .header("Accept", "application/xml, text/xml, */*; q=0.01")
                    .header("Accept-Language", "en-US,en;q=0.5")
                    .header("Accept-Encoding", "gzip, deflate, br")
                    .header("X-Requested-With", "XMLHttpRequest")
                    .header("Faces-Request", "partial/ajax")
                    .header("Origin", base)
                    .userAgent("Mozilla/5.0 (Windows NT 6.1; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/64.0.3282.140 Safari/537.36")
                    .data("javax.faces.partial.ajax", "true")
                    .data("javax.faces.source", (String) document)
                    .data("javax.faces.partial.execute", "@all")
                    .data("javax.faces.partial.render", "form_rcdl:pnl_show form_rcdl:pg_show form_rcdl:rcdl_pnl")
                    .data((String) document, (String) document)
                    .data("form_rcdl", "form_rcdl")
                    .data("form_rcdl:tf_reg_no1", rnum1)
                    .data("form_rcdl:tf_reg_no2", rnum2)
                    .data("javax.faces.ViewState", vCode)
                    .execute()
                    .body();

            // A not-found reply reports null once and is not retried.
            if(response.contains("Registration No. does not exist!!!")){
                listener.onResultsLoaded(null);

            }
            else {
                // Keeps the text from the first <table up to just before the last </table>; with
                // no table, indexOf gives -1, substring throws, and a retry follows.
                document = response.substring(response.indexOf("<table"), response.lastIndexOf("</table>"));
                document = Jsoup.parse("<!DOCTYPE html><html><body>" + (String) document + "</body></html>");

                String startTag = "<div class=\"font-bold top-space bottom-space text-capitalize\">";
                int indexTag = response.indexOf(startTag);
                int bodyStart = indexTag + startTag.length();
                // bodyEnd is the first </div> after the tag, so the authority text is whatever
                // lies between the two.
                int bodyEnd = response.indexOf("</div>", bodyStart);
                // The text of the div with this class, with its label removed, becomes the
                // vehicle's registering authority.
                String registeringAuthority = response.substring(bodyStart, bodyEnd).replaceAll("Registering Authority:", "").trim();

                document = ((Document) document).getElementsByTag("table").first();

                if (document != null) {
                    // Values are read only from cells 1 and 3 of rows 0 to 6; a missing row or
                    // cell throws and leads to a retry.
                    registrationDate = ((Element) document).getElementsByTag("tr").get(0).getElementsByTag("td").get(3).text();
                    ownerName = ((Element) document).getElementsByTag("tr").get(1).getElementsByTag("td").get(1).text();
                    String make = ((Element) document).getElementsByTag("tr").get(1).getElementsByTag("td").get(3).text();
                    String engineNo = ((Element) document).getElementsByTag("tr").get(2).getElementsByTag("td").get(1).text();
                    String fuel = ((Element) document).getElementsByTag("tr").get(3).getElementsByTag("td").get(1).text();
                    String expiryDate = ((Element) document).getElementsByTag("tr").get(3).getElementsByTag("td").get(3).text().trim();
                    String maker = ((Element) document).getElementsByTag("tr").get(4).getElementsByTag("td").get(1).text();
                    String chassisNo = ((Element) document).getElementsByTag("tr").get(5).getElementsByTag("td").get(1).text();
                    String vehicleClass = ((Element) document).getElementsByTag("tr").get(5).getElementsByTag("td").get(3).text();
                    String prmAdd = ((Element) document).getElementsByTag("tr").get(6).getElementsByTag("td").get(1).text();

                    list.add(new Vehicle(rcNo, ownerName, make, chassisNo, expiryDate, vehicleClass, maker, engineNo, registrationDate, registeringAuthority, fuel, prmAdd));
                    Log.i("RTO", "rtodata server bottom->"+list.size());
                    listener.onResultsLoaded(list);
                } else {
                    listener.onResultsLoaded(null);
                }
            }
        } catch (Exception e) {
            // Retry until more than three attempts have failed
            if (attemptCount>3) {
                // The first call counts 1 and its retries count 2, 3 and 4, so on a fresh instance
                // the fourth failed attempt reports onError, then onResultsLoaded(null).
                listener.onError("server is down or internet please try again");
                listener.onResultsLoaded(null);
            }else {
                // The retry runs recursively on the same thread, and an exception thrown by the
                // listener inside the try also lands in this catch.
                fetchVehicleData(registrationNumber);
            }
        }

        return list;
    }

    public void setListener(SearchCallback listener){
        this.listener = listener;
    }
}
