/*
 * Shows the business dashboard: on creation it reads the user and business ids from the
 * "user_info" preferences, wires the navigation, logout and date-range views, starts an in-app
 * update check and an in-app review request, and posts one dashboard request. ResponseListener
 * handles the reply. It fills the review counts and percentages, the pie chart, the review-site
 * grid and the adapter for the business chooser, then swaps the shimmer placeholder for the main
 * view. The logo dialog and the review-site grid read fields that this reply sets, so what they
 * show depends on the reply having arrived. Two back presses within two seconds leave the app.
 */
package in.peldeto.wowreview.Activities;

import a5.e_2;
import a5.i_2;
import a5.l;
import a5.m_2;

import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reviews.BusinessLinkAdapter;
import app.reviews.BusinessSelectAdapter;

import c3.j1_2;
import c3.s1_2;
import c3.v_2;

import app.callbacks.ReviewTaskOrNotificationsCallback;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.sanojpunchihewa.updatemanager.UpdateManager;

import app.config.AppConfig;

import androidx.appcompat.app.AppCompatActivity;

import es.dmoral.toasty.Toasty;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import in.peldeto.wowreview.R;

import app.profile.DateSetListener;
import app.profile.OpenAddBusinessListener;

import app.model.BusinessItem;
import app.model.ReviewItem;

import app.images.ImageLoader;
import app.images.ImageRequest;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity implements BusinessSelectAdapter.OnBusinessSelectListener, BusinessLinkAdapter.OnBusinessClickListener {
    /**
     * Rebuilt by showDatePicker on each tap of a date field and shown right after; null until the
     * first tap.
     */
    public DatePickerDialog datePicker;
    public ShimmerFrameLayout shimmerView;
    public RelativeLayout mainView;
    public SharedPreferences prefs;
    public static final int BASE_VALUE = 0;
    public SharedPreferences.Editor prefsEditor;
    public LinearLayout fromDateLayout, toDateLayout, logOutLayout, reviewLayout, notificationLayout, profileLayout;
    public TextView fromDateText, toDateText;
    public PieChart pieChart;
    public MaterialCardView reviewCard;
    public ImageView closeIcon, logoView, dialogLogo;
    public String   filterText = "";
    public ArrayList<ReviewItem> reviewItems = new ArrayList<>();
    public ArrayList<BusinessItem> businessItems = new ArrayList<>();
    /**
     * userId and busId hold the stored preference values, or the string "0" when nothing was
     * stored, and are sent with every dashboard request.
     */
    public String userId = "",  busId = "", selectedId;
    public int requestCount = 0;
    public TextView totalReviewText, unreadReviewText, totalReviewsText, unreadText, positiveReviewsText, negativeReviewsText, positivePercentText, negativePercentText, readReviewText, readText;
    public ReviewInfo reviewInfo = null;
    public RecyclerView businessRecycler, companyReviewRecycler;
    public Dialog dialog;
    /**
     * linkAdapter and selectAdapter are created only in ResponseListener.onResponse, so both are
     * null until the dashboard reply has been handled.
     */
    public BusinessLinkAdapter linkAdapter;
    public BusinessSelectAdapter selectAdapter;
    public CardView addBusinessCard, businessCard, confirmButton;
    public EditText searchInput, linkInput;
    public v_2 reviewManager;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Both ids default to "0" when the user has not stored them; the same preferences file is
        // read again by refreshUserData and the logout handler.
        prefs = getSharedPreferences("user_info", MODE_PRIVATE);
        prefsEditor = prefs.edit();
        userId = prefs.getString("user_id", "0");
        busId = prefs.getString("bus_id", "0");

        ImageView menu = findViewById(R.id.menu);
        reviewCard = findViewById(R.id.cardView2);
        profileLayout = findViewById(in.peldeto.wowreview.R.id.profile);
        logoView = findViewById(R.id.logo_business);
        reviewLayout = findViewById(R.id.review);
        notificationLayout = findViewById(R.id.notification);
        logOutLayout = findViewById(R.id.log_out);
        shimmerView = findViewById(R.id.shimmer_view_container);
        mainView = findViewById(R.id.main_view);
        negativePercentText = findViewById(R.id.negative_review_percent);
        positivePercentText = findViewById(R.id.positive_review_percent);
        LinearLayout seeAllNegativeLayout = findViewById(R.id.see_all_negative_reviews);
        unreadReviewText = findViewById(R.id.unread_review);
        companyReviewRecycler = findViewById(R.id.company_review);
        totalReviewText = findViewById(R.id.total_review);
        readText = findViewById(R.id.read);
        pieChart = findViewById(R.id.pieChart);
        fromDateLayout = findViewById(R.id.linear_from_date);
        toDateLayout = findViewById(R.id.linear_to_date);
        fromDateText = findViewById(R.id.from_date);
        toDateText = findViewById(R.id.to_date);
        TextView reviewAnswer = findViewById(R.id.review_answer);
        readReviewText = findViewById(R.id.read_review);
        totalReviewsText = findViewById(R.id.totalReviews);
        unreadText = findViewById(R.id.unread);
        positiveReviewsText = findViewById(R.id.positive_reviews);
        negativeReviewsText = findViewById(R.id.negative_reviews);


        // The notification, profile, review row and review card clicks only start another
        // activity; this one stays on the back stack, and both the review row and the review card
        // open ReviewActivity.
        notificationLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                startActivity(new Intent(MainActivity.this, NotificationActivity.class));
            }
        });

        profileLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                startActivity(new Intent(MainActivity.this, UpdateProfile.class));
            }
        });

        reviewLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ReviewActivity.class));

            }
        });

        reviewCard.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ReviewActivity.class));

            }
        });

        logOutLayout.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                Toast.makeText(MainActivity.this, "Log Out", Toast.LENGTH_SHORT).show();

                // Only the loggedin flag is cleared; user_id and bus_id stay in the preferences.
                MainActivity.this.prefs = MainActivity.this.getSharedPreferences("user_info", 0);
                SharedPreferences.Editor prefsEditor = prefs.edit();
                prefsEditor.putBoolean("loggedin", false);
                prefsEditor.apply();
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                // CLEAR_TASK together with NEW_TASK empties the current task before LoginActivity
                // starts, so going back from the login screen cannot return here; adding
                // CLEAR_TASK a second time changes nothing.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
        });

        // flexible in-app update check
        if (UpdateManager.f == null) {
            // The instance is created only when none exists yet; later creations of this activity
            // reuse the same shared one.
            UpdateManager.f = new UpdateManager(this);
        }
        Log.d("InAppUpdateManager", "Instance created");
        UpdateManager updateManager = UpdateManager.f;
        Log.d("InAppUpdateManager", "Set update mode to : FLEXIBLE");
        updateManager.b = 0;
        updateManager.c.d(updateManager.e);
        Log.d("InAppUpdateManager", "Checking for updates");
        m_2 updateInfoTask = updateManager.d_3;
        k8.a_2 updateInfoListener = new k8.a_2(updateManager);
        l updateExecutor = e_2.a;
        updateInfoTask.b.b(new a5.f_2(updateExecutor, updateInfoListener));
        updateInfoTask.c();

        // An exception from getting the analytics instance or logging the event is swallowed, so
        // the chart setup and dashboard load below still run.
        try {
            s1_2 measurement = FirebaseAnalytics.getInstance(this).a;
            measurement.c(new j1_2(measurement, null, "main_activity_ready", null, false));
        } catch (Exception e) {
            // analytics failures are ignored
        }

        // The chart styling must be in place before populateChart sets data from the dashboard
        // reply.
        configureChart();

        // The request is asynchronous. Everything it fills, including both adapters and the chart
        // data, stays unset until ResponseListener runs, and the code below runs before that.
        loadDashboard();

        // Both fields start at today's date in todayDate's day-month-year form; later changes come
        // through DateSetListener.
        fromDateText.setText(todayDate());
        toDateText.setText(todayDate());

        // Each tap builds a fresh dialog and stores it in dialog, replacing any earlier one, so
        // onDestroy dismisses only the latest.
        logoView.setOnClickListener(view -> {
            dialog = new Dialog(MainActivity.this);
            dialog.setContentView(R.layout.dialog_searchable_spinner);
            // The window gets a fixed 850 by 1200 pixel size that does not depend on screen
            // density.
            dialog.getWindow().setLayout(850, 1200);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
            dialog.show();

            businessRecycler = dialog.findViewById(R.id.recycler_view);
            addBusinessCard = dialog.findViewById(R.id.add_business);
            GridLayoutManager layoutManager = new GridLayoutManager(2);

            businessRecycler.setLayoutManager(layoutManager);
            // selectAdapter is set only by the dashboard reply; if the logo is tapped before that,
            // the grid gets a null adapter and lists no businesses.
            businessRecycler.setAdapter(selectAdapter);

            addBusinessCard.setOnClickListener(new OpenAddBusinessListener(this));
        });


        fromDateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Flag 1 marks the from-date and 2 the to-date for DateSetListener; showDatePicker
                // only builds the dialog, so show() must follow it.
                showDatePicker(MainActivity.this, 1);
                datePicker.show();
            }
        });

        toDateLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                showDatePicker(MainActivity.this, 2);
                datePicker.show();
            }
        });

        // The review-site grid gets its layout manager here but its adapter only when the
        // dashboard reply arrives.
        GridLayoutManager layoutManager = new GridLayoutManager(3);

        companyReviewRecycler.setLayoutManager(layoutManager);

        // request the in-app review flow
        Context applicationContext = getApplicationContext();
        // Falls back to the activity itself when no application context is available, so the
        // review client is always built with a context.
        Context context = applicationContext == null ? this : applicationContext;
        reviewManager = new v_2(new x4.e_2(context));
        x4.e_2 reviewClient = (x4.e_2) reviewManager.l;
        v4.e_2 reviewLogger = x4.e_2.c;
        reviewLogger.d("requestInAppReview (%s)", reviewClient.b);
        m_2 request;
        // Without a usable Play Store connection the request never reaches the store: a task is
        // created and completed at once with an error, and the listener added below receives that
        // failure.
        if (reviewClient.a == null) {
            reviewLogger.b("Play Store app is either not installed or not the official version");
            a5.d reviewError = new a5.d();
            request = new m_2<>();
            // Completion happens under the task's lock and at most once; a task already marked
            // complete throws IllegalStateException.
            synchronized (request.a) {
                if (request.c) {
                    throw new IllegalStateException("Task is already complete");
                }
                request.c = true;
                request.e = reviewError;
            }
            request.b.c(request);
        } else {
            i_2 completionSource = new i_2();
            // Otherwise the request goes to the store connection, and the task used below is the
            // one the completion source will finish later.
            reviewClient.a.b(new q4.g_2(reviewClient, completionSource, completionSource, 3), completionSource);
            request = completionSource.a;
        }
        ReviewTaskOrNotificationsCallback reviewListener = new ReviewTaskOrNotificationsCallback(14, this);
        l reviewExecutor = e_2.a;
        request.b.b(new a5.f_2(reviewExecutor, reviewListener));
        request.c();
    }

    /**
     * Resets both lists before posting, so a repeated call starts empty rather than appending to
     * the previous reply's items; each call also creates its own Volley queue.
     */
    public final void loadDashboard() {
        reviewItems = new ArrayList<>();
        businessItems = new ArrayList<>();
        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(new StringRequest(Request.Method.POST, "https://www.sample-host.example/Android/dashboard", new ResponseListener(), new ErrorLogger()) {
            @Override
            public final Map<String, String> getParams() {
                // Volley calls this while building the request body, so busId and userId are read
                // at send time. Latitude, longitude and city_id are fixed values.
                Map<String, String> appInfo = new HashMap();
                appInfo.put("sess_id", busId);
                appInfo.put("buu_id", userId);
                appInfo.put("web_app", "App");
                appInfo.put("latitude", "0");
                appInfo.put("longitude", "0");
                appInfo.put("city_id", "1");
                appInfo.put("key_secret", "key_secret");
                try {
                    // Token rule: a null token (caught as NullPointerException) or the text "null"
                    // in any letter case both send "0". For example, "NULL" sends "0", and any
                    // other value is sent as it is.
                    if (!AppConfig.token.equalsIgnoreCase("null")) {
                        appInfo.put("token", AppConfig.token);
                    } else {
                        appInfo.put("token", "0");
                    }
                } catch (NullPointerException e) {
                    appInfo.put("token", "0");
                }

                // only the keys are logged so the token and ids stay out of the log
                Log.d("TAG", "getParams: " + appInfo.keySet());
                return appInfo;
            }
        });

    }

    /**
     * Re-reads both ids from the preferences but sends nothing; loadDashboard must run afterwards
     * for the screen to reflect them.
     */
    public final void refreshUserData() {
        userId = prefs.getString("user_id", "0");
        busId = prefs.getString("bus_id", "0");
    }

    /**
     * Percent mode labels each slice with its share of the sum, so values 30 and 70 show as 30%
     * and 70%. The centre text is a fixed string, not computed. The legend is configured and then
     * disabled, so it is not drawn.
     */
    public final void configureChart() {
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setUsePercentValues(true);
        pieChart.setEntryLabelTextSize(12F);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setCenterText("Total \n 100%");
        pieChart.setCenterTextSize(15F);
        pieChart.getDescription().setEnabled(false);
        Legend legend = pieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        legend.setOrientation(Legend.LegendOrientation.VERTICAL);
        legend.setDrawInside(false);
        legend.setEnabled(false);

    }

    /**
     * Builds one data set with exactly two slices, positive first and negative second, and
     * replaces any earlier chart data. Colours are assigned by slice index from the combined list,
     * MATERIAL first, so the two slices take the first two MATERIAL colours.
     */
    public static void populateChart(MainActivity activity, int positive, int negative) {

        ArrayList<PieEntry> entries = new ArrayList<>();

        entries.add(new PieEntry(positive));
        entries.add(new PieEntry(negative));

        final int[] firstColors = ColorTemplate.MATERIAL_COLORS;


        final int[] secondColors = ColorTemplate.VORDIPLOM_COLORS;

        int i;
        ArrayList<Integer> colors = new ArrayList();

        for (i = 0; i < firstColors.length; ++i) {
            int color = firstColors[i];
            colors.add(color);
        }

        for (i = 0; i < secondColors.length; ++i) {
            int color = secondColors[i];
            colors.add(color);
        }

        PieDataSet dataSet = new PieDataSet(entries);

        dataSet.setColors(colors);
        PieData data = new PieData(dataSet);


        // Each set's minimum and maximum are recomputed after the colours are set and before the
        // data reaches the chart.
        for (IDataSet vs : data.getDataSets()) {
            vs.calcMinMax();
        }

        // invalidate requests a redraw with the new data; the animation below then grows the
        // slices from zero.
        activity.pieChart.setData(data);
        activity.pieChart.invalidate();

        // animate the chart along the Y phase
        Chart chart = activity.pieChart;
        TimeInterpolator easing = Easing.EaseInOutQuad;
        ChartAnimator chartAnimator = chart.getAnimator();
        // phaseY runs from 0 to 1 over 1400 ms with ease-in-out; the chart draws at the current
        // phase and reaches full size at the end.
        ObjectAnimator animator = ObjectAnimator.ofFloat(chartAnimator, "phaseY", new float[]{0.0F, 1.0F});
        animator.setInterpolator(easing);
        animator.setDuration(1400);
        animator.addUpdateListener(chartAnimator.a);
        animator.start();
    }

    /**
     * Inner class, so it always works on the activity instance that created it; its activity field
     * is that same instance.
     */
    public class ResponseListener implements Response.Listener {
        public final MainActivity activity = MainActivity.this;

        @Override
        public final void onResponse(Object o) {
            // The reply is plain text split on "~@~", and only the second segment, index 1, is
            // parsed as JSON. A reply without the separator throws ArrayIndexOutOfBoundsException,
            // which the outer catch turns into the error toast.
            String response = (String) o;
            Log.d("TAG", "onResponse: "+response);

            String[] array = response.split("~@~");
            int positiveValue = 0;
            int negativeValue = 0;
            try {
                JSONObject jsonObject1 = new JSONObject(array[1]);
                // logo_show is stored in the shared AppConfig and is also the source of the logo
                // load below.
                AppConfig.logoShow = jsonObject1.getString("logo_show");
                String businessImageLink = jsonObject1.getString("business_image_link");
                // getString throws JSONException for a missing key, which skips every later step
                // in this try, including hiding the shimmer.
                String totalNegative = jsonObject1.getString("ngtive_rview");
                negativeReviewsText.setText(totalNegative);
                String totalPositive = jsonObject1.getString("pos_rview");
                positiveReviewsText.setText(totalPositive);
                String totalReviews = jsonObject1.getString("total_review");
                totalReviewText.setText(totalReviews);
                totalReviewsText.setText(totalReviews);
                String readReviews = jsonObject1.getString("ngtive_rview");
                unreadText.setText(readReviews);
                unreadReviewText.setText(readReviews);
                String unreadReviews = jsonObject1.getString("pos_rview");
                readReviewText.setText(unreadReviews);
                readText.setText(unreadReviews);
                // These two values are shown with a "%" suffix and also used as the slice sizes.
                // For example, 60 and 40 give the labels 60% and 40% and two slices in a 60 to 40
                // ratio.
                positiveValue = Integer.parseInt(jsonObject1.getString("pos_rview2"));
                negativeValue = Integer.parseInt(jsonObject1.getString("ngtive_rview2"));

                positivePercentText.setText(positiveValue + "%");
                negativePercentText.setText(negativeValue + "%");

                try {
                    // If building the request throws, the catch falls back to an empty request
                    // that shows only the placeholder logo.
                    ImageRequest imageRequest = ImageLoader.get().load(AppConfig.logoShow);
                    imageRequest.placeholder(R.drawable.logo);
                    // LogoImageCallback is given this listener and receives the outcome of the
                    // load.
                    imageRequest.into(logoView, new LogoImageCallback(ResponseListener.this));
                }catch (Exception e){
                    ImageRequest imageRequest = ImageLoader.get().empty();
                    imageRequest.placeholder(R.drawable.logo);
                    imageRequest.into(logoView, null);
                }



                // cat_image_link is required: a missing key ends the whole update in the outer
                // catch, whereas errors inside the two list blocks below are caught locally.
                String catImageLink = jsonObject1.getString("cat_image_link");

                // A bad cat_review list is logged and skipped. Items parsed before the failing
                // entry stay in reviewItems, and the rest of the dashboard still loads.
                try {
                    Log.d("TAG", "onResponse: " + jsonObject1.getString("cat_review"));
                    String catReview = jsonObject1.getString("cat_review");
                    JSONArray jArray = new JSONArray(catReview);
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject = jArray.getJSONObject(i);
                        String reviewName = jsonObject.getString("review_name");
                        // The logo URL is the base link followed by the entry's file name with
                        // nothing added between them, so "img/" and "a.png" give "img/a.png".
                        String reviewLogo = catImageLink + jsonObject.getString("review_logo");
                        // Reading review_website throws when the key is absent, which ends the
                        // loop at that entry.
                        jsonObject.getString("review_website");
                        reviewItems.add(new ReviewItem(reviewName, reviewLogo, jsonObject.getString("bl_id"), jsonObject.getString("review_link")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    String totalBusinessList = jsonObject1.getString("total_business_list");
                    JSONArray jArray = new JSONArray(totalBusinessList);
                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject jsonObject = jArray.getJSONObject(i);
                        // Each business logo gets the same businessImageLink prefix in front of
                        // its website_logo value.
                        businessItems.add(new BusinessItem(jsonObject.getString("bus_id"), jsonObject.getString("business_name"), businessImageLink + jsonObject.getString("website_logo")));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Both adapters are built from the lists just filled and get this activity as
                // their listener. selectAdapter is only stored here; it is attached when the logo
                // dialog opens.
                linkAdapter = new BusinessLinkAdapter(MainActivity.this, reviewItems, MainActivity.this);
                companyReviewRecycler.setAdapter(linkAdapter);

                selectAdapter = new BusinessSelectAdapter(MainActivity.this, businessItems, MainActivity.this);

                // Runs after the lists and adapters, so a parse failure above leaves the chart
                // without data.
                populateChart(MainActivity.this, positiveValue, negativeValue);

                // The loading view is swapped out only when the top-level fields parse; a
                // reply without them leaves the shimmer showing and tells the user.
                shimmerView.setVisibility(View.GONE);
                mainView.setVisibility(View.VISIBLE);

            } catch (JSONException | ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
                Toasty.error(MainActivity.this, getString(R.string.something_wrong)).show();
            }
        }
    }

    /**
     * Only builds the dialog, starting at the current date, and stores it in activity.datePicker;
     * the caller must show it. The flag is passed to the listener so it can tell the two date
     * fields apart.
     */
    public static void showDatePicker(MainActivity activity, int flag) {
        final DateSetListener mDateSetListener = new DateSetListener(activity, flag);

        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        activity.datePicker = new DatePickerDialog(activity, mDateSetListener, year, month, day);
    }

    /**
     * Calendar months start at 0, hence the +1. There is no zero padding, so the 5th day of the
     * third month gives "5-3-" followed by the year.
     */
    public static String todayDate() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int date = calendar.get(Calendar.DAY_OF_MONTH);
        return date + "-" + month + "-" + year;
    }

    /**
     * Dismisses the most recently opened dialog so its window does not outlive the activity. An
     * exception from dismissing is printed, and super.onDestroy still runs.
     */
    @Override
    public final void onDestroy() {
        try {
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public int backPressCount = 0;
    /**
     * lastBackPressTime is static, so it is shared across instances and survives recreation of the
     * activity, while backPressCount does not.
     */
    public static long lastBackPressTime;

    @Override
    public final void onBackPressed() {
        // Exits only when the previous press was under 2000 ms ago and a press was already
        // counted. Presses at 0 ms and 1500 ms exit, while presses at 0 ms and 2500 ms only show
        // the warning again. finishAffinity also closes the activities below this one in the task.
        if ((lastBackPressTime + 2000) > System.currentTimeMillis() && backPressCount == 1) {
            super.onBackPressed();
            finishAffinity();
        } else {
            backPressCount = 1;
            Toasty.warning(getBaseContext(), getString(R.string.press_back_exit)).show();
        }
        // Updated on every press, including the one that exits.
        lastBackPressTime = System.currentTimeMillis();
    }
}
