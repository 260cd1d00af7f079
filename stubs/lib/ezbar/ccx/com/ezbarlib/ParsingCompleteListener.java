/*
 * Stand-in for ezbar.ccx.com.ezbarlib.ParsingCompleteListener of the "ezbar" scanner library (not
 * served by any registry): the callback a ScannerView gives with the code its camera has read.
 */
package ezbar.ccx.com.ezbarlib;

public interface ParsingCompleteListener {
    void onComplete(String code, String barcodeType);
}
