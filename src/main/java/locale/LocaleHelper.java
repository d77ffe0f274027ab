/*
 * Bundles several unrelated callbacks into one class that keeps no instance state. Billing results
 * are copied into static ScreenHelper fields and the price is also persisted through
 * PreferenceApplication. A locale string is saved to and read back from a small XML file in
 * app-private storage. An EncoderRegistry is filled with one encoder per event class, byte arrays
 * pass through unchanged as payloads, and ProvidedService is bound to the container's
 * RequiredService provider. saveAppLocales and readAppLocales share only the file name and the
 * locales/application_locales XML layout, so a change to one must be matched in the other.
 */
package locale;

import encoding.HydrogenEvent;
import encoding.HydrogenEventEncoder;
import encoding.HeliumEvent;
import encoding.HeliumEventEncoder;
import encoding.LithiumEvent;
import encoding.LithiumEventEncoder;
import encoding.BerylliumEvent;
import encoding.BerylliumEventEncoder;
import encoding.BoronEvent;
import encoding.BoronEventEncoder;
import encoding.CarbonEvent;
import encoding.CarbonEventEncoder;
import encoding.NitrogenEvent;
import encoding.NitrogenEventEncoder;
import encoding.OxygenEvent;
import encoding.OxygenEventEncoder;
import encoding.FluorineEvent;
import encoding.FluorineEventEncoder;
import encoding.NeonEvent;
import encoding.NeonEventEncoder;
import encoding.SodiumEvent;
import encoding.SodiumEventEncoder;
import encoding.MagnesiumEvent;
import encoding.MagnesiumEventEncoder;
import encoding.AluminiumEvent;
import encoding.AluminiumEventEncoder;
import encoding.SiliconEvent;
import encoding.SiliconEventEncoder;
import encoding.PhosphorusEvent;
import encoding.PhosphorusEventEncoder;
import encoding.SulfurEvent;
import encoding.SulfurEventEncoder;
import encoding.ChlorineEvent;
import encoding.ChlorineEventEncoder;
import app.encoding.Encodings;
import encoding.EncodingsEncoder;
import encoding.ArgonEvent;
import encoding.ArgonEventEncoder;
import encoding.PotassiumEvent;
import encoding.PotassiumEventEncoder;
import encoding.CalciumEvent;
import encoding.CalciumEventEncoder;
import encoding.ScandiumEvent;
import encoding.ScandiumEventEncoder;
import encoding.TitaniumEvent;
import encoding.TitaniumEventEncoder;
import encoding.VanadiumEvent;
import encoding.VanadiumEventEncoder;
import encoding.ChromiumEvent;
import encoding.ChromiumEventEncoder;
import encoding.ManganeseEvent;
import encoding.ManganeseEventEncoder;
import encoding.IronEvent;
import encoding.IronEventEncoder;
import encoding.CobaltEvent;
import encoding.CobaltEventEncoder;
import encoding.NickelEvent;
import encoding.NickelEventEncoder;
import encoding.CopperEvent;
import encoding.CopperEventEncoder;
import encoding.ZincEvent;
import encoding.ZincEventEncoder;
import encoding.GalliumEvent;
import encoding.GalliumEventEncoder;
import encoding.GermaniumEvent;
import encoding.GermaniumEventEncoder;
import encoding.ArsenicEvent;
import encoding.ArsenicEventEncoder;
import encoding.SeleniumEvent;
import encoding.SeleniumEventEncoder;
import encoding.BromineEvent;
import encoding.BromineEventEncoder;
import encoding.KryptonEvent;
import encoding.KryptonEventEncoder;
import encoding.RubidiumEvent;
import encoding.RubidiumEventEncoder;
import encoding.StrontiumEvent;
import encoding.StrontiumEventEncoder;
import encoding.YttriumEvent;
import encoding.YttriumEventEncoder;
import encoding.ZirconiumEvent;
import encoding.ZirconiumEventEncoder;
import encoding.NiobiumEvent;
import encoding.NiobiumEventEncoder;
import encoding.MolybdenumEvent;
import encoding.MolybdenumEventEncoder;
import encoding.TechnetiumEvent;
import encoding.TechnetiumEventEncoder;
import encoding.RutheniumEvent;
import encoding.RutheniumEventEncoder;
import encoding.RhodiumEvent;
import encoding.RhodiumEventEncoder;
import encoding.PalladiumEvent;
import encoding.PalladiumEventEncoder;
import encoding.SilverEvent;
import encoding.SilverEventEncoder;
import encoding.CadmiumEvent;
import encoding.CadmiumEventEncoder;
import encoding.IndiumEvent;
import encoding.IndiumEventEncoder;
import encoding.TinEvent;
import encoding.TinEventEncoder;
import encoding.AntimonyEvent;
import encoding.AntimonyEventEncoder;
import encoding.TelluriumEvent;
import encoding.TelluriumEventEncoder;
import encoding.IodineEvent;
import encoding.IodineEventEncoder;
import encoding.XenonEvent;
import encoding.XenonEventEncoder;
import encoding.CaesiumEvent;
import encoding.CaesiumEventEncoder;
import encoding.BariumEvent;
import encoding.BariumEventEncoder;
import encoding.LanthanumEvent;
import encoding.LanthanumEventEncoder;
import encoding.CeriumEvent;
import encoding.CeriumEventEncoder;
import encoding.PraseodymiumEvent;
import encoding.PraseodymiumEventEncoder;
import encoding.NeodymiumEvent;
import encoding.NeodymiumEventEncoder;
import encoding.PromethiumEvent;
import encoding.PromethiumEventEncoder;
import encoding.SamariumEvent;
import encoding.SamariumEventEncoder;
import encoding.EuropiumEvent;
import encoding.EuropiumEventEncoder;
import encoding.GadoliniumEvent;
import encoding.GadoliniumEventEncoder;
import encoding.TerbiumEvent;
import encoding.TerbiumEventEncoder;
import encoding.DysprosiumEvent;
import encoding.DysprosiumEventEncoder;
import encoding.HolmiumEvent;
import encoding.HolmiumEventEncoder;
import encoding.ErbiumEvent;
import encoding.ErbiumEventEncoder;
import encoding.ThuliumEvent;
import encoding.ThuliumEventEncoder;
import encoding.YtterbiumEvent;
import encoding.YtterbiumEventEncoder;
import encoding.LutetiumEvent;
import encoding.LutetiumEventEncoder;
import encoding.HafniumEvent;
import encoding.HafniumEventEncoder;
import encoding.TantalumEvent;
import encoding.TantalumEventEncoder;
import encoding.TungstenEvent;
import encoding.TungstenEventEncoder;
import encoding.RheniumEvent;
import encoding.RheniumEventEncoder;
import encoding.OsmiumEvent;
import encoding.OsmiumEventEncoder;
import encoding.IridiumEvent;
import encoding.IridiumEventEncoder;
import encoding.PlatinumEvent;
import encoding.PlatinumEventEncoder;
import encoding.GoldEvent;
import encoding.GoldEventEncoder;
import encoding.MercuryEvent;
import encoding.MercuryEventEncoder;
import encoding.ThalliumEvent;
import encoding.ThalliumEventEncoder;
import encoding.LeadEvent;
import encoding.LeadEventEncoder;
import encoding.BismuthEvent;
import encoding.BismuthEventEncoder;
import encoding.PoloniumEvent;
import encoding.PoloniumEventEncoder;
import encoding.AstatineEvent;
import encoding.AstatineEventEncoder;
import encoding.RadonEvent;
import encoding.RadonEventEncoder;
import encoding.FranciumEvent;
import encoding.FranciumEventEncoder;
import encoding.RadiumEvent;
import encoding.RadiumEventEncoder;
import encoding.ActiniumEvent;
import encoding.ActiniumEventEncoder;
import encoding.ThoriumEvent;
import encoding.ThoriumEventEncoder;
import encoding.ProtactiniumEvent;
import encoding.ProtactiniumEventEncoder;
import encoding.UraniumEvent;
import encoding.UraniumEventEncoder;
import encoding.NeptuniumEvent;
import encoding.NeptuniumEventEncoder;
import encoding.PlutoniumEvent;
import encoding.PlutoniumEventEncoder;
import encoding.AmericiumEvent;
import encoding.AmericiumEventEncoder;
import encoding.CuriumEvent;
import encoding.CuriumEventEncoder;
import encoding.BerkeliumEvent;
import encoding.BerkeliumEventEncoder;
import encoding.CaliforniumEvent;
import encoding.CaliforniumEventEncoder;
import encoding.EinsteiniumEvent;
import encoding.EinsteiniumEventEncoder;
import encoding.FermiumEvent;
import encoding.FermiumEventEncoder;
import encoding.MendeleviumEvent;
import encoding.MendeleviumEventEncoder;
import encoding.NobeliumEvent;
import encoding.NobeliumEventEncoder;
import encoding.LawrenciumEvent;
import encoding.LawrenciumEventEncoder;
import encoding.RutherfordiumEvent;
import encoding.RutherfordiumEventEncoder;
import encoding.DubniumEvent;
import encoding.DubniumEventEncoder;
import encoding.SeaborgiumEvent;
import encoding.SeaborgiumEventEncoder;
import encoding.BohriumEvent;
import encoding.BohriumEventEncoder;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.util.Xml;

import com.android.billingclient.api.SkuDetails;
import app.purchase.BillingResponse;
import app.purchase.SkuDetailsCallback;
import com.google.android.material.shape.ShapePath;
import com.selrotra.emilia_alphabet.Data.PreferenceApplication;

import values.EmptyValue;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;

import app.billing.BillingHelper;
import app.components.ComponentContainer;
import app.components.InstanceFactory;
import app.translation.ScreenHelper;
import codec.ValueEncoder;
import dependency.RequiredService;
import provider.ProvidedService;
import provider.ServiceBinding;
import registry.EncoderConfigurator;
import registry.EncoderRegistry;
import transform.PayloadTransformer;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

/**
 * No method touches an instance field, so any instance, however it was constructed, behaves
 * exactly like the static ones declared further down.
 */
public class LocaleHelper implements
        EncoderConfigurator,
        PayloadTransformer,
        SkuDetailsCallback,
        InstanceFactory {

    /**
     * Used by every static instance below; it sets nothing.
     */
    public LocaleHelper() {
    }

    /**
     * Copies the first two entries of a product-details response into static ScreenHelper fields
     * and preferences. Entry 0 fills skuSecondary, cachedSentenceSetJson (price), cachedWordJson
     * (title) and cachedVersionJson (description), then stores the price under
     * IN_APP_SUBSCRIPTION_PRICE_01. Entry 1 fills skuTertiary, cachedLangJson, cachedPowerJson and
     * cachedDeviceJson, then stores its price under IN_APP_SUBSCRIPTION_PRICE_02. A three-item
     * list therefore updates only the first two slots.
     */
    @Override
    public void onSkuDetailsResponse(BillingResponse billingResult, List skuDetailsList) {
        int responseCode = billingResult.responseCode;
        // Any non-zero code or a null list changes nothing, so the values cached by an earlier
        // response stay in place. An empty list also leaves everything untouched.
        if (responseCode == 0 && skuDetailsList != null) {
            // Each element is cast to SkuDetails, so a list holding anything else fails with
            // ClassCastException at the first getter call. Entries from index 2 onward are read
            // but never stored.
            for (int i = 0; i < skuDetailsList.size(); i++) {
                ((SkuDetails) skuDetailsList.get(i)).getSku();
                ((SkuDetails) skuDetailsList.get(i)).getTitle();
                ((SkuDetails) skuDetailsList.get(i)).getPrice();
                ((SkuDetails) skuDetailsList.get(i)).getDescription();
                // Index decides the slot, not the SKU id. If the store returns the products in a
                // different order, the two slots swap contents.
                if (i == 0) {
                    ScreenHelper.skuSecondary = (SkuDetails) skuDetailsList.get(0);
                    ScreenHelper.cachedSentenceSetJson = ScreenHelper.skuSecondary.getPrice();
                    // Throws NullPointerException if getPriceCurrencyCode() returns null. skuSecondary and
                    // cachedSentenceSetJson are already overwritten by then, while the later
                    // fields and the preference write are skipped, so a failure here leaves the
                    // cache partly updated.
                    Objects.requireNonNull(ScreenHelper.skuSecondary.getPriceCurrencyCode());
                    ScreenHelper.cachedWordJson = ScreenHelper.skuSecondary.getTitle();
                    ScreenHelper.cachedVersionJson = ScreenHelper.skuSecondary.getDescription();
                    // The persisted value is the same price string just placed in
                    // cachedSentenceSetJson, so the preference and the static field agree after a
                    // successful pass.
                    PreferenceApplication.writeString("IN_APP_SUBSCRIPTION_PRICE_01", ScreenHelper.cachedSentenceSetJson);
                }
                // Mirrors the index-0 branch field for field, with the second preference key. A
                // change to one branch usually needs the same change here.
                if (i == 1) {
                    ScreenHelper.skuTertiary = (SkuDetails) skuDetailsList.get(1);
                    ScreenHelper.cachedLangJson = ScreenHelper.skuTertiary.getPrice();
                    Objects.requireNonNull(ScreenHelper.skuTertiary.getPriceCurrencyCode());
                    ScreenHelper.cachedPowerJson = ScreenHelper.skuTertiary.getTitle();
                    ScreenHelper.cachedDeviceJson = ScreenHelper.skuTertiary.getDescription();
                    PreferenceApplication.writeString("IN_APP_SUBSCRIPTION_PRICE_02", ScreenHelper.cachedLangJson);
                }
            }
        }
    }
    /**
     * The BillingHelper argument is not kept, so the object built here is no different from one
     * made with the no-argument constructor.
     */
    public LocaleHelper(BillingHelper billingHelper) {
    }
    public LocaleHelper(boolean flag){}

    public LocaleHelper (int i, float f, float f2){}

    public LocaleHelper(boolean flag, Configuration configuration){}

    /**
     * Writes str as the application_locales attribute of a single locales element. For str
     * "en-US,fr" the file holds an XML declaration followed by <locales
     * application_locales="en-US,fr" />. All exceptions except those thrown by Errors are logged
     * instead of propagated.
     */
    public static void saveAppLocales(Context context, String str) {
        // An empty string removes the record instead of writing an empty attribute, so
        // readAppLocales then reports the file as missing. A null str throws NullPointerException
        // here before any file is touched.
        if (str.equals("")) {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return;
        }
        FileOutputStream fileOutputStream = null;
        try {
            // Mode 0 is Context.MODE_PRIVATE, which replaces any existing content, so the old
            // record is gone as soon as this open succeeds.
            fileOutputStream = context.openFileOutput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file", 0);
        } catch (FileNotFoundException unused) {
            Log.w("AppLocalesStorageHelper", String.format("Storing App Locales : FileNotFoundException: Cannot open file %s for writing ", "androidx.appcompat.app.AppCompatDelegate.application_locales_record_file"));
            return;
        }
        // The serializer writes straight into the opened stream, so every byte reaches the file
        // only through fileOutputStream and closing it is what finishes the write.
        XmlSerializer newSerializer = Xml.newSerializer();
        try {
            try {
                newSerializer.setOutput(fileOutputStream, null);
                // The encoding given here has to match the UTF-8 that readAppLocales passes to
                // setInput. TRUE adds standalone="yes" to the declaration.
                newSerializer.startDocument("UTF-8", Boolean.TRUE);
                newSerializer.startTag(null, "locales");
                newSerializer.attribute(null, "application_locales", str);
                newSerializer.endTag(null, "locales");
                newSerializer.endDocument();
                Log.d("AppLocalesStorageHelper", "Storing App Locales : app-locales: " + str + " persisted successfully.");
                // The stream is closed on the success path, on the logged-failure path and on the
                // rethrow path, and an IOException from close is dropped in each case.
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException unused2) {
                    }
                }
            } catch (Exception e) {
                // Serializer or IO failures end here, so the caller cannot tell success from
                // failure except through the log.
                Log.w("AppLocalesStorageHelper", "Storing App Locales : Failed to persist app-locales: " + str, e);
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                    } catch (IOException unused3) {
                    }
                }
            }
        } catch (Throwable th) {
            // Reached only for Throwables the inner catch does not take, such as Errors. The
            // stream is closed before the Throwable propagates unchanged.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused4) {
                }
            }
            throw th;
        }
    }

    /**
     * Returns the application_locales attribute of the first locales start tag, or "" when the
     * file is missing or cannot be parsed. If the result is empty, the file is deleted, so a
     * corrupt or blank record is read at most once.
     */
    public static String readAppLocales(Context context) {
        String str = "";
        FileInputStream fileInputStream = null;
        try {
            // A missing file is the normal state after saveAppLocales was given "" and is reported
            // by returning "" without deleting anything.
            fileInputStream = context.openFileInput("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        } catch (FileNotFoundException unused) {
            Log.w("AppLocalesStorageHelper", "Reading app Locales : Locales record file not found: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
            return "";
        }
        try {
            try {
                XmlPullParser newPullParser = Xml.newPullParser();
                // Must agree with the UTF-8 encoding declared by saveAppLocales.
                newPullParser.setInput(fileInputStream, "UTF-8");
                // Taken before the first next() call, so depth is 0 and the loop's END_TAG test
                // only stops on a closing tag at document level.
                int depth = newPullParser.getDepth();
                // 1 = END_DOCUMENT, 3 = END_TAG, 4 = TEXT; stops at the first "locales" tag
                while (true) {
                    int next = newPullParser.next();
                    if (next == 1) {
                        break;
                    } else if (next != 3 || newPullParser.getDepth() > depth) {
                        if (next != 3 && next != 4) {
                            // Only start tags reach this check, because next() reports
                            // END_DOCUMENT, START_TAG, END_TAG and TEXT and the other three are
                            // filtered out above. Nested or differently named elements are skipped
                            // until a locales tag appears.
                            if (newPullParser.getName().equals("locales")) {
                                // For a file written by saveAppLocales, the first event is the
                                // locales start tag at depth 1, so "en-US,fr" is read here and the
                                // loop ends after one iteration.
                                str = newPullParser.getAttributeValue(null, "application_locales");
                                break;
                            }
                        }
                    } else {
                        // An END_TAG at or above the starting depth ends the scan without a match,
                        // and str keeps its initial "".
                        break;
                    }
                }
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException unused2) {
                    }
                }
            } catch (XmlPullParserException | IOException unused3) {
                // On a parse or read error str is still "", so the code after the try deletes the
                // file. A damaged record is thereby discarded rather than retried.
                Log.w("AppLocalesStorageHelper", "Reading app Locales : Unable to parse through file :androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
                if (fileInputStream != null) {
                    try {
                        fileInputStream.close();
                    } catch (IOException unused4) {
                    }
                }
            }
        } catch (Throwable th) {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException unused5) {
                }
            }
            throw th;
        }
        // Success is judged only by a non-empty result, so an attribute saved as "" is handled
        // like a read failure.
        if (!str.isEmpty()) {
            Log.d("AppLocalesStorageHelper", "Reading app Locales : Locales read from file: androidx.appcompat.app.AppCompatDelegate.application_locales_record_file , appLocales: " + str);
        } else {
            context.deleteFile("androidx.appcompat.app.AppCompatDelegate.application_locales_record_file");
        }
        return str;
    }

    @Override
    public Object convert(Object obj) {
        // The object is passed through unchanged, so a null input returns null, while any non-null
        // value that is not a byte[] throws ClassCastException.
        return (byte[]) obj;
    }

    /**
     * Typed as the interface, so callers can reach only configure through this reference. It and
     * the other three static instances are separate objects of the same stateless class.
     */
    public static final EncoderConfigurator configurator = new LocaleHelper();

    /**
     * Same object type as defaultInstance and helper. Any of them can stand in for another,
     * because no instance holds state.
     */
    public static final LocaleHelper contextFactory = new LocaleHelper();

    public static final LocaleHelper defaultInstance = new LocaleHelper();

    // Registers the encoder used for each record type.
    public void configure(EncoderRegistry registry) {
        // Each event class is paired with the INSTANCE singleton of its matching encoder, and no
        // class is registered twice in this method. Whether order matters depends on
        // EncoderRegistry, so new entries are safest appended.
        registry.register(HydrogenEvent.class, HydrogenEventEncoder.INSTANCE);
        registry.register(HeliumEvent.class, HeliumEventEncoder.INSTANCE);
        registry.register(LithiumEvent.class, LithiumEventEncoder.INSTANCE);
        registry.register(BerylliumEvent.class, BerylliumEventEncoder.INSTANCE);
        registry.register(BoronEvent.class, BoronEventEncoder.INSTANCE);
        registry.register(CarbonEvent.class, CarbonEventEncoder.INSTANCE);
        registry.register(NitrogenEvent.class, NitrogenEventEncoder.INSTANCE);
        registry.register(OxygenEvent.class, OxygenEventEncoder.INSTANCE);
        registry.register(FluorineEvent.class, FluorineEventEncoder.INSTANCE);
        registry.register(NeonEvent.class, NeonEventEncoder.INSTANCE);
        registry.register(SodiumEvent.class, SodiumEventEncoder.INSTANCE);
        registry.register(MagnesiumEvent.class, MagnesiumEventEncoder.INSTANCE);
        registry.register(AluminiumEvent.class, AluminiumEventEncoder.INSTANCE);
        registry.register(SiliconEvent.class, SiliconEventEncoder.INSTANCE);
        registry.register(PhosphorusEvent.class, PhosphorusEventEncoder.INSTANCE);
        registry.register(SulfurEvent.class, SulfurEventEncoder.INSTANCE);
        registry.register(ChlorineEvent.class, ChlorineEventEncoder.INSTANCE);
        // The only key taken from app.encoding instead of the encoding package, while its encoder
        // still comes from the encoding package.
        registry.register(Encodings.class, EncodingsEncoder.INSTANCE);
        registry.register(ArgonEvent.class, ArgonEventEncoder.INSTANCE);
        registry.register(PotassiumEvent.class, PotassiumEventEncoder.INSTANCE);
        registry.register(CalciumEvent.class, CalciumEventEncoder.INSTANCE);
        registry.register(ScandiumEvent.class, ScandiumEventEncoder.INSTANCE);
        registry.register(TitaniumEvent.class, TitaniumEventEncoder.INSTANCE);
        registry.register(VanadiumEvent.class, VanadiumEventEncoder.INSTANCE);
        registry.register(ChromiumEvent.class, ChromiumEventEncoder.INSTANCE);
        registry.register(ManganeseEvent.class, ManganeseEventEncoder.INSTANCE);
        registry.register(IronEvent.class, IronEventEncoder.INSTANCE);
        registry.register(CobaltEvent.class, CobaltEventEncoder.INSTANCE);
        registry.register(NickelEvent.class, NickelEventEncoder.INSTANCE);
        registry.register(CopperEvent.class, CopperEventEncoder.INSTANCE);
        registry.register(ZincEvent.class, ZincEventEncoder.INSTANCE);
        registry.register(GalliumEvent.class, GalliumEventEncoder.INSTANCE);
        registry.register(GermaniumEvent.class, GermaniumEventEncoder.INSTANCE);
        registry.register(ArsenicEvent.class, ArsenicEventEncoder.INSTANCE);
        registry.register(SeleniumEvent.class, SeleniumEventEncoder.INSTANCE);
        registry.register(BromineEvent.class, BromineEventEncoder.INSTANCE);
        registry.register(KryptonEvent.class, KryptonEventEncoder.INSTANCE);
        registry.register(RubidiumEvent.class, RubidiumEventEncoder.INSTANCE);
        registry.register(StrontiumEvent.class, StrontiumEventEncoder.INSTANCE);
        registry.register(YttriumEvent.class, YttriumEventEncoder.INSTANCE);
        registry.register(ZirconiumEvent.class, ZirconiumEventEncoder.INSTANCE);
        registry.register(NiobiumEvent.class, NiobiumEventEncoder.INSTANCE);
        registry.register(MolybdenumEvent.class, MolybdenumEventEncoder.INSTANCE);
        registry.register(TechnetiumEvent.class, TechnetiumEventEncoder.INSTANCE);
        registry.register(RutheniumEvent.class, RutheniumEventEncoder.INSTANCE);
        registry.register(RhodiumEvent.class, RhodiumEventEncoder.INSTANCE);
        registry.register(PalladiumEvent.class, PalladiumEventEncoder.INSTANCE);
        registry.register(SilverEvent.class, SilverEventEncoder.INSTANCE);
        registry.register(CadmiumEvent.class, CadmiumEventEncoder.INSTANCE);
        registry.register(IndiumEvent.class, IndiumEventEncoder.INSTANCE);
        registry.register(TinEvent.class, TinEventEncoder.INSTANCE);
        registry.register(AntimonyEvent.class, AntimonyEventEncoder.INSTANCE);
        registry.register(TelluriumEvent.class, TelluriumEventEncoder.INSTANCE);
        registry.register(IodineEvent.class, IodineEventEncoder.INSTANCE);
        registry.register(XenonEvent.class, XenonEventEncoder.INSTANCE);
        registry.register(CaesiumEvent.class, CaesiumEventEncoder.INSTANCE);
        registry.register(BariumEvent.class, BariumEventEncoder.INSTANCE);
        registry.register(LanthanumEvent.class, LanthanumEventEncoder.INSTANCE);
        registry.register(CeriumEvent.class, CeriumEventEncoder.INSTANCE);
        registry.register(PraseodymiumEvent.class, PraseodymiumEventEncoder.INSTANCE);
        registry.register(NeodymiumEvent.class, NeodymiumEventEncoder.INSTANCE);
        registry.register(PromethiumEvent.class, PromethiumEventEncoder.INSTANCE);
        registry.register(SamariumEvent.class, SamariumEventEncoder.INSTANCE);
        registry.register(EuropiumEvent.class, EuropiumEventEncoder.INSTANCE);
        registry.register(GadoliniumEvent.class, GadoliniumEventEncoder.INSTANCE);
        registry.register(TerbiumEvent.class, TerbiumEventEncoder.INSTANCE);
        registry.register(DysprosiumEvent.class, DysprosiumEventEncoder.INSTANCE);
        registry.register(HolmiumEvent.class, HolmiumEventEncoder.INSTANCE);
        registry.register(ErbiumEvent.class, ErbiumEventEncoder.INSTANCE);
        registry.register(ThuliumEvent.class, ThuliumEventEncoder.INSTANCE);
        registry.register(YtterbiumEvent.class, YtterbiumEventEncoder.INSTANCE);
        registry.register(LutetiumEvent.class, LutetiumEventEncoder.INSTANCE);
        registry.register(HafniumEvent.class, HafniumEventEncoder.INSTANCE);
        registry.register(TantalumEvent.class, TantalumEventEncoder.INSTANCE);
        registry.register(TungstenEvent.class, TungstenEventEncoder.INSTANCE);
        registry.register(RheniumEvent.class, RheniumEventEncoder.INSTANCE);
        registry.register(OsmiumEvent.class, OsmiumEventEncoder.INSTANCE);
        registry.register(IridiumEvent.class, IridiumEventEncoder.INSTANCE);
        registry.register(PlatinumEvent.class, PlatinumEventEncoder.INSTANCE);
        registry.register(GoldEvent.class, GoldEventEncoder.INSTANCE);
        registry.register(MercuryEvent.class, MercuryEventEncoder.INSTANCE);
        registry.register(ThalliumEvent.class, ThalliumEventEncoder.INSTANCE);
        registry.register(LeadEvent.class, LeadEventEncoder.INSTANCE);
        registry.register(BismuthEvent.class, BismuthEventEncoder.INSTANCE);
        registry.register(PoloniumEvent.class, PoloniumEventEncoder.INSTANCE);
        registry.register(AstatineEvent.class, AstatineEventEncoder.INSTANCE);
        registry.register(RadonEvent.class, RadonEventEncoder.INSTANCE);
        registry.register(FranciumEvent.class, FranciumEventEncoder.INSTANCE);
        registry.register(RadiumEvent.class, RadiumEventEncoder.INSTANCE);
        registry.register(ActiniumEvent.class, ActiniumEventEncoder.INSTANCE);
        registry.register(ThoriumEvent.class, ThoriumEventEncoder.INSTANCE);
        registry.register(ProtactiniumEvent.class, ProtactiniumEventEncoder.INSTANCE);
        registry.register(UraniumEvent.class, UraniumEventEncoder.INSTANCE);
        registry.register(NeptuniumEvent.class, NeptuniumEventEncoder.INSTANCE);
        registry.register(PlutoniumEvent.class, PlutoniumEventEncoder.INSTANCE);
        registry.register(AmericiumEvent.class, AmericiumEventEncoder.INSTANCE);
        registry.register(CuriumEvent.class, CuriumEventEncoder.INSTANCE);
        registry.register(BerkeliumEvent.class, BerkeliumEventEncoder.INSTANCE);
        registry.register(CaliforniumEvent.class, CaliforniumEventEncoder.INSTANCE);
        registry.register(EinsteiniumEvent.class, EinsteiniumEventEncoder.INSTANCE);
        registry.register(FermiumEvent.class, FermiumEventEncoder.INSTANCE);
        registry.register(MendeleviumEvent.class, MendeleviumEventEncoder.INSTANCE);
        registry.register(NobeliumEvent.class, NobeliumEventEncoder.INSTANCE);
        registry.register(LawrenciumEvent.class, LawrenciumEventEncoder.INSTANCE);
        registry.register(RutherfordiumEvent.class, RutherfordiumEventEncoder.INSTANCE);
        registry.register(DubniumEvent.class, DubniumEventEncoder.INSTANCE);
        registry.register(SeaborgiumEvent.class, SeaborgiumEventEncoder.INSTANCE);
        registry.register(BohriumEvent.class, BohriumEventEncoder.INSTANCE);
    }

    @Override
    public Object create(ComponentContainer container) {
        // Returns a binding that names ProvidedService as the key and the container's provider for
        // RequiredService as the value. The provider is fetched on every call.
        return new ServiceBinding.Entry(ProvidedService.class, container.getProvider(RequiredService.class));
    }

    /**
     * Draws a line from the path's current point to (f, 0), using only the first argument. f2 and
     * f3 have no effect on the shape.
     */
    public void applyScale(float f, float f2, float f3, ShapePath path) {
        path.lineTo(f, 0.0f);
    }


    public static final EmptyValue emptyValue = new EmptyValue(0);
    public static final ValueEncoder valueEncoder = new ValueEncoder();
    /**
     * Maps a value 0 to 15 to its upper-case hexadecimal digit by index. For example, the byte
     * 0xAB gives HEX_DIGITS[0xA] = 'A' for its high half and HEX_DIGITS[0xB] = 'B' for its low
     * half.
     */
    public static final char[] HEX_DIGITS = {'0','1','2','3','4','5','6','7','8','9','A','B','C','D','E','F',};
    /**
     * A fourth independent instance, built after the other static fields during class
     * initialisation.
     */
    public static final LocaleHelper helper = new LocaleHelper();
}
