/*
 * Binds one OwlWinnersItem into a row: a formatted date, the username, an amount with the
 * country's flag and currency symbol in front, and a multiplier badge image. setTransaction stores
 * the item and sets dirty bit 1, while the constructor and invalidateAll set bit 2.
 * executeBindings runs its work when either bit is present, builds all four values and writes them
 * to the views. The views are found by binding tags alone, with no id table.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennotor.R;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.logging.AppLogger;
import app.model.OwlWinnersItem;
import app.pridenex.CountryCode;
import kotlin.text.StringsKt;

public final class TransactionItemBinding extends TransactionItemBindingBase {
    public long dirtyFlags = -1L;

    public final TextView date;

    public final TextView name;

    public final TextView owls;

    public final ImageView imgView;

    public TransactionItemBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots are filled only from binding tags: 0 is the root, 1 the date, 2 the name, 3
        // the amount and 4 the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private TransactionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[1];
        this.date = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[2];
        this.name = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[3];
        this.owls = textView3;
        textView3.setTag(null);
        ImageView imageView = (ImageView) bindings[4];
        this.imgView = imageView;
        imageView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setTransaction(OwlWinnersItem transaction) {
        this.mTransaction = transaction;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        // Tells property callbacks registered on this binding that the transaction variable
        // changed.
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        OwlWinnersItem transaction = this.mTransaction;
        String format = null;
        String dateText = null;
        String userName = null;
        Integer num = 0;
        if ((dirtyFlags & 3L) != 0L) {
            if (transaction != null) {
                String country = transaction.userCountryCode;
                // A null userCountryCode fails this check and throws before anything is bound.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(country, "code");
                CountryCode countryCode = null;
                // A linear, case-insensitive search over every CountryCode, where the first
                // matching code wins and no match leaves countryCode null.
                for (CountryCode candidate : CountryCode.values()) {
                    if (StringsKt.equals(candidate.countryCode(), country, true)) {
                        countryCode = candidate;
                        break;
                    }
                }
                // The text is the flag, two spaces, the currency symbol, then the amount. For an
                // unmatched code and an amount of 12.5 this gives three spaces followed by 12.50.
                StringBuilder builder = new StringBuilder();
                String flagEmoji = countryCode != null ? countryCode.flagEmoji() : null;
                if (flagEmoji == null) {
                    flagEmoji = "";
                }
                builder.append(flagEmoji);
                builder.append("  ");
                String currencySymbol = countryCode != null ? countryCode.currencySymbol() : null;
                if (currencySymbol == null) {
                    currencySymbol = " ";
                }
                builder.append(currencySymbol);
                double amount = transaction.welvirelAmount;
                // UK symbols fix the decimal separator as a dot whatever the device locale, and
                // #.00 always prints two decimals.
                DecimalFormat decimalFormat = new DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.UK));
                format = decimalFormat.format(amount);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "decimalFormat.format(number)");
                // "#.00" leaves out the zero before the separator for amounts below one
                if (StringsKt.startsWith(format, ".", false)) {
                    // So 0.5, formatted as .50, becomes 0.50.
                    format = "0" + format;
                }
                builder.append(format);
                format = builder.toString();
                // Logs the username and multiplier through AppLogger at error level on every bind
                // of this row.
                AppLogger.INSTANCE.logError(transaction.username + ": " + transaction.userMultiplier);
                int multiplier = transaction.userMultiplier;
                // Multiplier 2 or 3 picks its badge drawable. Any other value uses the transparent
                // color resource, so no badge shows.
                if (multiplier == 2) {
                    num = Integer.valueOf(R.drawable.ic_multiplier_2);
                } else if (multiplier != 3) {
                    num = Integer.valueOf(android.R.color.transparent);
                } else {
                    num = Integer.valueOf(R.drawable.ic_multiplier_3);
                }
                // timestamp is in seconds, and multiplying by 1000 gives the milliseconds
                // SimpleDateFormat expects. The date is formatted in the device's default time
                // zone and locale.
                dateText = new SimpleDateFormat("dd/MM/yyyy").format(Long.valueOf(transaction.timestamp * 1000));
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(dateText, "df.format(dateTime)");
                userName = transaction.username;
            } else {
                // A null transaction clears the date and name. num stays 0 and format stays null,
                // so the amount is cleared and setImageResource(0) leaves the image empty.
                dateText = null;
                userName = null;
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.date, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.owls, format);
            ImageView imageView = this.imgView;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "imgView");
            if (num != null) {
                imageView.setImageResource(num.intValue());
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Restores bit 2 alone, which rebinds every view from the current transaction.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    // Variables are set through their typed setters; the app keeps no BR ids to dispatch on.
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
