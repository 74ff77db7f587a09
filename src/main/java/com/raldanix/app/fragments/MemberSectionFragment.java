/*
 * Shows a fixed membership page in a WebView with JavaScript enabled, and passes every download
 * the page starts to the system DownloadManager. The download listener copies the page's cookies
 * and user agent into the request so the download is sent with the same session. It then takes a
 * file name from the Content-Disposition header, falls back to URLUtil.guessFileName, and saves
 * the file into the public Downloads directory.
 */
package com.raldanix.app.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.raldanix.app.R;

import java.io.File;

public class MemberSectionFragment extends Fragment {

    private WebView mWebView;

    public MemberSectionFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle("Member Section");

        View rootView = inflater.inflate(R.layout.member_section_fragment, container, false);

        mWebView = rootView.findViewById(R.id.member_Section_webview);
        WebViewClient webviewClient = new WebViewClient();


        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                DownloadManager.Request myRequest = new DownloadManager.Request(Uri.parse(url));
                myRequest.setMimeType(mimetype);
                // The cookies stored for this exact download URL are copied onto the request.
                String cook = CookieManager.getInstance().getCookie(url);
                myRequest.addRequestHeader("cookie", cook);
                myRequest.addRequestHeader("User-Agent", userAgent);
                myRequest.setDescription("Downloading file...");

                // Pull the file name out of the Content-Disposition header
                int indexOfEnd = contentDisposition.indexOf("\"; filename");
                // Takes the text between the 10-character filename=" marker and the following
                // "; filename parameter of the header.
                int indexOfStart = contentDisposition.indexOf("filename=\"") + 10;
                // A single filename parameter ends at its closing quote; a header with no quoted
                // name gives an empty name, which is guessed below.
                if (indexOfEnd < indexOfStart) {
                    // Example: for attachment; filename="report.pdf" there is no "; filename, so
                    // the end index starts at -1 and the start index is 12 + 10 = 22; the next
                    // quote after 22 is at 32, giving report.pdf. When filename=" is missing,
                    // indexOf returns -1, so the start index is 9, and 9 below 10 marks that case.
                    indexOfEnd = indexOfStart < 10 ? -1 : contentDisposition.indexOf('"', indexOfStart);
                }
                // getName keeps only the last path segment, so a name such as a/b.pdf becomes
                // b.pdf and cannot point outside Downloads.
                String fileName = indexOfEnd < 0 ? "" : new File(contentDisposition.substring(indexOfStart, indexOfEnd)).getName();
                // Bare dot names would resolve to a directory rather than a file, so they are
                // replaced by a guessed name, just like an empty name.
                if (fileName.isEmpty() || ".".equals(fileName) || "..".equals(fileName)) {
                    fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                }
                
                myRequest.setTitle(fileName);
                myRequest.allowScanningByMediaScanner();
                // The system notification stays visible while downloading and after the download
                // completes.
                myRequest.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                myRequest.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);


                DownloadManager downloadManager = (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
                downloadManager.enqueue(myRequest);

                Toast.makeText(getContext(), "Downloading File", Toast.LENGTH_LONG).show();

            }
        });

        // Setting any WebViewClient keeps link navigation inside this WebView instead of handing
        // links to a browser.
        mWebView.setWebViewClient(webviewClient);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        String url = "https://book.example/membership-access-page";
        mWebView.loadUrl(url);


        return rootView;
    }

}
