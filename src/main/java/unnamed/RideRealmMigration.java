/*
 * Upgrades a local Realm database schema one version at a time, handling stored versions 0 through
 * 60 for users, rides, ride requests, ride preferences, messages, offers and their linked helper
 * classes. Realm calls migrate with the stored version, and a chain of if blocks, each matching
 * one exact value, edits the shared RealmSchema and then increments oldVersion so the next block
 * fires. Blocks must stay in ascending order and each must advance exactly one step, because a
 * block that does not increment ends the chain there. Only the schema shape changes; no block
 * iterates or converts stored objects.
 */
package unnamed;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;

/**
 * Has no fields, so the same instance can be handed to any Realm configuration that needs these
 * steps.
 */
public class RideRealmMigration implements RealmMigration {

    /**
     * newVersion is never read; where the chain stops depends only on which blocks exist. Example:
     * a database stored at version 57 runs the 57, 58, 59 and 60 blocks in one call, removing two
     * User coordinates, adding two Rides fields, dropping the covid and aarogyaSetu User fields
     * and finally adding predictionValue.
     */
    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {

        // One schema handle serves every block, so a class created in an earlier block of this
        // call is visible to schema.get in later blocks.
        RealmSchema schema = realm.getSchema();

        // Builds the base classes from nothing. User, RideRequest and RideStep are created first
        // because the Rides and RidePreference definitions below link to them and need their
        // schema objects.
        if (oldVersion == 0) {

            /*User*/
            RealmObjectSchema userSchema = schema.create("User")
                    .addField("userId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("firstName", String.class)
                    .addField("lastName", String.class)
                    .addField("imageFile", String.class)
                    .addField("gender", String.class)
                    .addField("companyName", String.class)
                    .addField("membership", String.class)
                    .addField("phoneNumber", String.class)
                    .addField("dialingCode", String.class)
                    .addField("carMake", String.class)
                    .addField("carColor", String.class)
                    .addField("plateNumber", String.class)
                    .addField("totalReviews", int.class)
                    .addField("reviewPoint", double.class)
                    .addField("isTrackingSupported", boolean.class);

            /*RideRequest*/
            RealmObjectSchema rideRequestSchema = schema.create("RideRequest")
                    .addField("requestId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("requestStatus", String.class)
                    .addField("declineReason", String.class)
                    .addField("type", String.class)
                    .addField("isExpired", boolean.class);

            /*RideStep*/
            RealmObjectSchema rideStepSchema = schema.create("RideStep")
                    .addField("overviewPolyline", String.class);

            /*Rides*/
            RealmObjectSchema rideSchema = schema.create("Rides");
            // tripId is the primary key, so two Rides with the same tripId cannot coexist.
            // Primitive types such as int.class, double.class and boolean.class make required
            // fields that default to 0 or false, while boxed types such as Boolean.class are
            // nullable, so perfect_match can hold null where seats cannot. steps is a list of
            // RideStep rows and user and rideRequest are single links that may be null.
            rideSchema.addField("tripId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("startAddress", String.class)
                    .addField("endAddress", String.class)
                    .addField("overviewPolyline", String.class)
                    .addField("startLocationLat", double.class)
                    .addField("startLocationLng", double.class)
                    .addField("endLocationLat", double.class)
                    .addField("endLocationLng", double.class)
                    .addField("tripStatus", String.class)
                    .addField("displayDate", String.class)
                    .addField("userType", String.class)
                    .addField("vehicleType", String.class)
                    .addField("currencySymbol", String.class)
                    .addField("paymentMode", String.class)
                    .addField("paymentStatus", String.class)
                    .addField("tripDate", Date.class)
                    .addField("seats", int.class)
                    .addField("seatsLeft", int.class)
                    .addField("distanceInMeter", double.class)
                    .addField("rideCost", double.class)
                    .addField("riderAmount", double.class)
                    .addField("driverAmount", double.class)
                    .addField("bikeRiderAmount", double.class)
                    .addField("bikeDriverAmount", double.class)
                    .addField("costPercentage", double.class)
                    .addField("pickupLocationLat", double.class)
                    .addField("pickupLocationLng", double.class)
                    .addField("dropLocationLat", double.class)
                    .addField("dropLocationLng", double.class)
                    .addField("perfect_match", Boolean.class)
                    .addRealmListField("steps", rideStepSchema)
                    .addRealmObjectField("user", userSchema)
                    .addRealmObjectField("rideRequest", rideRequestSchema);

            /*RidePreference*/
            RealmObjectSchema ridePreferenceSchema = schema.create("RidePreference");
            // RidePreference reuses the RideStep class already linked from Rides, so steps of both
            // parents live in one table; RideStep has no primary key, so identical steps are
            // stored as separate rows.
            ridePreferenceSchema.addField("ridePreferenceId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("startAddress", String.class)
                    .addField("endAddress", String.class)
                    .addField("startViaAddress", String.class)
                    .addField("endViaAddress", String.class)
                    .addField("overviewPolyline", String.class)
                    .addField("startAddressObject", String.class)
                    .addField("endAddressObject", String.class)
                    .addField("homeCity", String.class)
                    .addField("officeCity", String.class)
                    .addField("startLocationLat", double.class)
                    .addField("startLocationLng", double.class)
                    .addField("endLocationLat", double.class)
                    .addField("endLocationLng", double.class)
                    .addField("northEastLocationLat", double.class)
                    .addField("northEastLocationLng", double.class)
                    .addField("southWestLocationLat", double.class)
                    .addField("southWestLocationLng", double.class)
                    .addField("distanceInMeter", double.class)
                    .addField("costPercentage", double.class)
                    .addField("userType", String.class)
                    .addField("vehicleType", String.class)
                    .addField("startTime", String.class)
                    .addField("returnTime", String.class)
                    .addField("seats", int.class)
                    .addField("enabled", Boolean.class)
                    .addField("initialAutoRideCreated", Boolean.class)
                    .addRealmListField("steps", rideStepSchema);

            // Advancing here lets the version 1 block run in this same call; a database starting
            // at 0 therefore passes through every later step in order.
            oldVersion++;
        }

        // Existing users get isFriend set to false because the field is a primitive boolean.
        if (oldVersion == 1) {

            /*User*/
            RealmObjectSchema userSchema = schema.get("User");
            userSchema
                    .addField("isFriend", boolean.class);

            oldVersion++;
        }

        if (oldVersion == 2) {

            // The RideStep schema is passed to the new returnSteps member of RidePreference.
            RealmObjectSchema rideStepSchema = schema.get("RideStep");
            RealmObjectSchema ridePreferenceSchema = schema.get("RidePreference");
            // On existing preferences costId and returnOverviewPolyline start null,
            // returnDistanceInMeter starts at 0.0 and returnSteps starts as an empty list.
            ridePreferenceSchema.addField("costId", String.class)
                    .addField("returnDistanceInMeter", double.class)
                    .addField("returnOverviewPolyline", String.class)
                    .addRealmListField("returnSteps", rideStepSchema);
            oldVersion++;
        }

        if (oldVersion == 3) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            // Both match type fields are Strings, so rides stored before this step read null for
            // them.
            ridesSchema.addField("matchType", String.class)
                    .addField("matchTypeImageUrl", String.class);
            oldVersion++;
        }
        if (oldVersion == 4) {
            RealmObjectSchema userSchema = schema.get("User");
            // Large single batch of User fields: for users already stored, primitive counters and
            // balances start at 0 and flags at false, while String fields and the Date fields
            // active, createdAt and updatedAt start null.
            userSchema.addField("vehicleDetailsId", String.class)
                    .addField("fullImage", String.class)
                    .addField("email", String.class)
                    .addField("workEmail", String.class)
                    .addField("state", String.class)
                    .addField("city", String.class)
                    .addField("userType", String.class)
                    .addField("vehicleType", String.class)
                    .addField("emergencyNo", String.class)
                    .addField("ridePreferenceId", String.class)
                    .addField("deviceType", String.class)
                    .addField("appVersion", String.class)
                    .addField("promoCode", String.class)
                    .addField("appVersionCode", int.class)
                    .addField("postRequestFlag", boolean.class)
                    .addField("profileUpdated", boolean.class)
                    .addField("isEmailVerified", boolean.class)
                    .addField("workEmailUpdated", boolean.class)
                    .addField("isTrackingEnable", boolean.class)
                    .addField("isBikePoolEnable", boolean.class)
                    .addField("isContactHidden", boolean.class)
                    .addField("isUserBlocked", boolean.class)
                    .addField("isActiveUser", boolean.class)
                    .addField("isContactListFetched", boolean.class)
                    .addField("isPassEnable", boolean.class)
                    .addField("active", Date.class)
                    .addField("createdAt", Date.class)
                    .addField("updatedAt", Date.class)
                    .addField("userDetailsId", String.class)
                    .addField("referralCode", String.class)
                    .addField("earnBalance", double.class)
                    .addField("referralBalance", double.class)
                    .addField("totalMilesShared", int.class)
                    .addField("totalRideShared", int.class)
                    .addField("costId", String.class)
                    .addField("rideUnit", String.class)
                    .addField("currencySymbol", String.class)
                    .addField("rateSlab", String.class)
                    .addField("signupAmount", double.class)
                    .addField("referralCredit", double.class)
                    .addField("initialBalance", double.class)
                    .addField("driverInitialBalance", double.class)
                    .addField("paytmRechargeRate", double.class)
                    .addField("maximumBuyAmount", double.class)
                    .addField("buyStepIncrement", double.class)
                    .addField("mediaSource", String.class)
                    .addField("campaign", String.class)
                    .addField("app_campaign", String.class)
                    .addField("app_mediaSource", String.class)
                    .addField("app_installData", String.class)
                    .addField("adgroup", String.class)
                    .addField("af_keywords", String.class)
                    .addField("adset", String.class)
                    .addField("af_channel", String.class);
            oldVersion++;
        }

        if (oldVersion == 5) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            // isCheckIn is a boxed Boolean, so existing rides hold null, which stays
            // distinguishable from an explicit false.
            ridesSchema.addField("isCheckIn", Boolean.class);
            oldVersion++;
        }
        if (oldVersion == 6) {
            // WayPoint is created and then fetched again by name; both calls refer to the same
            // class, and both wayPoints and returnWayPoints link to it, so forward and return
            // points share one table.
            schema.create("WayPoint").
                    addField("latitude", double.class).
                    addField("longitude", double.class).
                    addField("address", String.class);
            RealmObjectSchema wayPointSchema = schema.get("WayPoint");

            RealmObjectSchema ridePreferenceSchema = schema.get("RidePreference")
                    .addRealmListField("wayPoints", wayPointSchema)
                    .addRealmListField("returnWayPoints", wayPointSchema);

            oldVersion++;
        }
        if (oldVersion == 7) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema
                    .addField("isGifted", int.class);
            oldVersion++;
        }
        if (oldVersion == 8) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            ridesSchema
                    .addField("startCity", String.class)
                    .addField("endCity", String.class);
            oldVersion++;
        }
        if (oldVersion == 9) {
            // Creates the new UserMessage class. Its
            // createdAt is a nullable Long, unlike the Date timestamps used elsewhere.
            RealmObjectSchema userMessageSchema = schema.create("UserMessage");
            // messageId is the primary key of the new class; viewed is primitive and therefore
            // never null.
            userMessageSchema.addField("messageId", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("createdAt", Long.class)
                    .addField("messageDescription", String.class)
                    .addField("viewed", boolean.class)
                    .addField("displayScreen", String.class)
                    .addField("displayScreen_v2", String.class)
                    .addField("thumbnailImage", String.class);
            oldVersion++;
        }

        if (oldVersion == 10) {
            RealmObjectSchema rideSchema = schema.get("Rides");
            rideSchema.addField("tagMessage", String.class)
                    .addField("tagType", String.class)
                    .addField("tagTextColor", String.class)
                    .addField("tagBackgroundColor", String.class);
            oldVersion++;
        }
        if (oldVersion == 11) {
            RealmObjectSchema offerSchema = schema.create("Offers");
            // Offers is a new, empty class, so its field defaults only matter for objects created
            // later; id is its primary key and every Offers object must have a distinct one.
            offerSchema.addField("id", String.class, FieldAttribute.PRIMARY_KEY)
                    .addField("contentType", String.class)
                    .addField("contentUrl", String.class)
                    .addField("description", String.class)
                    .addField("expiryDate", Date.class)
                    .addField("viewLimit", int.class)
                    .addField("priorty", double.class)
                    .addField("repeatIntervalInMin", int.class)
                    .addField("destinationUrl", String.class)
                    .addField("isClosed", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 12) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema.addField("isTestUser", boolean.class);
            oldVersion++;
        }

        if (oldVersion == 13) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            // These four doubles are removed again at version 16, so a database that passes
            // through both steps ends without them.
            ridesSchema.addField("mq1", double.class).
                    addField("mq2", double.class).
                    addField("uq1", double.class).
                    addField("uq2", double.class);
            oldVersion++;
        }

        if (oldVersion == 14) {
            RealmObjectSchema offerSchema = schema.get("Offers");
            // heightRatio is a primitive int, so offers stored before this step read 0.
            offerSchema.addField("heightRatio", int.class);
            oldVersion++;
        }

        if (oldVersion == 15) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema.addField("totalOnlineRide", int.class);
            oldVersion++;
        }
        if (oldVersion == 16) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            // Removing mq1, mq2, uq1 and uq2 discards their stored values; the replacement
            // matchQuality and userQuality are Strings that start null, with no conversion of the
            // old numbers. The removals rely on the fields existing, which the version 13 step
            // guarantees on this path.
            ridesSchema.removeField("mq1")
                    .removeField("mq2")
                    .removeField("uq1")
                    .removeField("uq2").addField("matchQuality", String.class)
                    .addField("userQuality", String.class);
            oldVersion++;
        }
        if (oldVersion == 17) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            ridesSchema.addField("rideCostForVoucher", double.class);
            oldVersion++;
        }

        if (oldVersion == 18) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            ridesSchema.addField("timestamp", Date.class)
                    .addField("color", String.class)
                    .addField("displayText", String.class);
            oldVersion++;
        }
        if (oldVersion == 19) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema
                    .addField("userCode", String.class);
            oldVersion++;
        }

        if (oldVersion == 20) {
            RealmObjectSchema userSchema = schema.get("User");
            // friendList is a list of primitive strings rather than links to User objects;
            // existing users get an empty list.
            userSchema
                    .addRealmListField("friendList", String.class);
            oldVersion++;
        }

        if (oldVersion == 21) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema
                    .addField("externalClientId", String.class);
            oldVersion++;
        }

        if (oldVersion == 22) {
            RealmObjectSchema userSchema = schema.get("User");
            // blockList follows the same pattern as friendList: a list of strings, empty for users
            // stored before this step.
            userSchema
                    .addRealmListField("blockList", String.class);
            oldVersion++;
        }

        if (oldVersion == 23) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema
                    .addField("campaignTerm", String.class);
            oldVersion++;
        }

        if (oldVersion == 24) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            // Rides and RidePreference gain the same two fields in one step, so both classes reach
            // the next version together.
            ridesSchema.addField("infraChargesPerSeat", double.class)
                    .addField("serverData", String.class);
            RealmObjectSchema ridePreferencesSchema = schema.get("RidePreference");
            ridePreferencesSchema.addField("infraChargesPerSeat", double.class)
                    .addField("serverData", String.class);
            oldVersion++;
        }

        if (oldVersion == 25) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            ridesSchema.addField("rideType", String.class);
            oldVersion++;
        }
        if (oldVersion == 26) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema.addField("hasSubscription", boolean.class);
            oldVersion++;
        }
        if (oldVersion == 27) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            // The three cabpool fields are Strings and start null on existing rides.
            ridesSchema.addField("cabpoolStatus", String.class).
                    addField("bookerTripId", String.class).
                    addField("bookerUserId", String.class);
            oldVersion++;
        }
        if (oldVersion == 28) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            // Boxed Double makes both prices nullable, so a ride without cabpool pricing can hold
            // null instead of 0.0.
            ridesSchema.addField("cabpoolPricePerHead", Double.class).
                    addField("totalCabpoolPrice", Double.class);
            oldVersion++;
        }
        if (oldVersion == 29) {
            RealmObjectSchema ridePreferencesSchema = schema.get("RidePreference");
            // Drops two String fields created at version 0 and discards their stored values.
            ridePreferencesSchema.removeField("startAddressObject")
                    .removeField("endAddressObject");
            oldVersion++;
        }
        if (oldVersion == 30) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema.addField("totalCabpoolRides", int.class);
            oldVersion++;
        }
        if (oldVersion == 31) {

            // Promotion has no primary key and is linked from Rides as a single object, so
            // existing rides start with a null promotion.
            RealmObjectSchema promotionSchema = schema.create("Promotion").
                    addField("priceNote", String.class).
                    addField("footer", String.class);
            RealmObjectSchema ridesSchema = schema.get("Rides");
            ridesSchema.addRealmObjectField("promotion", promotionSchema);

            RealmObjectSchema ridePreferencesSchema = schema.get("RidePreference");
            // Adds the return-trip copies of the forward route fields; primitive ones such as
            // returnSeats and returnEnabled start at 0 and false on existing preferences, Strings
            // start null.
            ridePreferencesSchema.addField("apiVersion", int.class).
                    addField("returnUserType", String.class).
                    addField("returnOfficeCity", String.class)
                    .addField("returnHomeCity", String.class)
                    .addField("returnSeats", int.class)
                    .addField("returnEnabled", boolean.class)
                    .addField("returnVehicleType", String.class)
                    .addField("return_route_id", String.class)
                    .addField("returnStartLocationLat", double.class)
                    .addField("returnStartLocationLng", double.class)
                    .addField("returnEndLocationLat", double.class)
                    .addField("returnEndLocationLng", double.class)
                    .addField("returnStartAddress", String.class)
                    .addField("returnEndAddress", String.class)
                    .addField("returnNorthEastPointLat", double.class)
                    .addField("returnNorthEastPointLng", double.class)
                    .addField("returnSouthWestPointLat", double.class)
                    .addField("returnSouthWestPointLng", double.class);
            oldVersion++;
        }
        if (oldVersion == 32) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema.addField("designation", String.class);
            oldVersion++;
        }
        if (oldVersion == 33) {
            RealmObjectSchema userSchema = schema.get("User");
            // These two balances are primitive doubles and start at 0.0, unlike the boxed Double
            // referral balances added in the next step, which start null.
            userSchema.addField("currentRechargedBalance", double.class).
                    addField("currentRideBalance", double.class);
            oldVersion++;
        }
        if (oldVersion == 34) {
            RealmObjectSchema userSchema = schema.get("User");
            userSchema.addField("rideReferralBalance", Double.class).
                    addField("rechargedReferralBalance", Double.class);
            oldVersion++;
        }
        if (oldVersion == 35) {

            RealmObjectSchema userSchema = schema.get("User");
            // Boxed Boolean and Date fields start null on existing users. All of these except
            // dateOfBirth, membersCount, smokingStatus and healthConditions are removed again at
            // version 59.
            userSchema.addField("covidColdAssessment", Boolean.class).
                    addField("covidContactAssessment", Boolean.class).
                    addField("covidAssessmentResult", Boolean.class).
                    addField("covidExpiryDate", Date.class).
                    addField("covidAssessmentDate", Date.class).
                    addField("showCovidAssessment", Boolean.class).
                    addField("dateOfBirth", Date.class).
                    addField("membersCount", String.class).
                    addField("smokingStatus", String.class).
                    addField("healthConditions", String.class).
                    addField("covidSafe", Boolean.class);
            oldVersion++;
        }

        if (oldVersion == 36) {
            RealmObjectSchema userSchema = schema.get("User");
            // skill and interest are string lists that start empty; the two counters start at 0
            // and the two flags start null.
            userSchema.addField("totalRequiredFields", int.class).
                    addField("totalCompletedFields", int.class).
                    addRealmListField("skill", String.class).
                    addRealmListField("interest", String.class).
                    addField("isOpenForJobChangeEnabled", Boolean.class).
                    addField("showJobPreferenceEnabled", Boolean.class);
            oldVersion++;
        }

        if (oldVersion == 37) {
            RealmObjectSchema userSchema = schema.get("User");

            // From here most steps check that the class exists before editing it. When the check
            // fails, oldVersion stays at its current value, so no later block matches and every
            // remaining step is skipped for this call.
            if (userSchema != null) {
                userSchema.addField("isLookingFullTimeJob", Boolean.class).
                        addField("isOpenForFreelanceJob", Boolean.class).
                        addField("showAarogyaSetuAssessment", Boolean.class).
                        addField("aarogyaSetuAssessmentResult", Boolean.class).
                        addField("aarogyaSetuSafe", Boolean.class).
                        addField("aarogyaSetuImageFile", String.class).
                        addField("aarogyaSetuExpiryDate", Date.class).
                        addField("covidSkipEnable", Boolean.class);
                oldVersion++;
            }
        }

        if (oldVersion == 38) {
            RealmObjectSchema userSchema = schema.get("User");

            if (userSchema != null) {
                // Both fields are Strings and start null for existing users.
                userSchema.addField("industry", String.class).
                        addField("department", String.class);
                oldVersion++;
            }
        }
        if (oldVersion == 39) {
            RealmObjectSchema userSchema = schema.get("User");

            if (userSchema != null) {
                // These two coordinates are removed again at version 57.
                userSchema.addField("sLocalLocationLatitude", double.class).
                        addField("sLocalLocationLongitude", double.class);
                oldVersion++;
            }
        }

        if (oldVersion == 40) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                // Two coordinates default to 0.0 and the onboarding flag to false on existing
                // users.
                userSchema.addField("sNeighbourLocationLatitude", double.class).addField("sNeighbourLocationLongitude", double.class).addField("sNeighbourOnboardingComplete", boolean.class);
                oldVersion++;
            }
        }

        if (oldVersion == 41) {
            RealmObjectSchema ridesSchema = schema.get("Rides");
            if (ridesSchema != null) {
                ridesSchema.addField("distanceText", String.class);
                oldVersion++;
            }
        }
        if (oldVersion == 42) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                // needHelpOnboardingComplete added here is removed again at version 55 together
                // with giveHelpOnboardingComplete from the next step.
                userSchema.addField("needHelpOnboardingComplete", boolean.class).addRealmListField("giveHelp", String.class).addRealmListField("needHelp", String.class).addField("interestNote", String.class);
                oldVersion++;
            }
        }
        if (oldVersion == 43) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                userSchema.addField("giveHelpOnboardingComplete", boolean.class);
                oldVersion++;
            }

        }
        if (oldVersion == 44) {
            RealmObjectSchema userForeignKeySchema = schema.get("User");
            // BankAccount is created before any null check, so the class exists even if User is
            // missing; the bankAccounts link is added only when User exists, and advancing the
            // version depends on RideRequest alone.
            RealmObjectSchema bankAccountSchema = schema.create("BankAccount").addField("accountNumber", String.class).addField("ifscCode", String.class).addField("razorpayAccountId", String.class)
                    .addField("beneficiaryName", String.class).addField("status", String.class);
            if (userForeignKeySchema != null) {
                userForeignKeySchema.addRealmListField("bankAccounts", bankAccountSchema);
            }
            RealmObjectSchema rideRequestSchema = schema.get("RideRequest");
            if (rideRequestSchema != null) {
                // The three payment fields are Strings and start null on existing ride requests.
                rideRequestSchema.addField("paymentSystem", String.class)
                        .addField("paymentStatus", String.class)
                        .addField("paymentStatusLabel", String.class);
                oldVersion++;
            }
        }
        if (oldVersion == 45) {

            RealmObjectSchema userSchema = schema.get("User");
            // Both redeemable balances are primitive doubles and start at 0.0 for existing users.
            userSchema.addField("redeemableReferralBalance", double.class).addField("totalRedeemableReferralBalance", double.class);
            oldVersion++;
        }
        if (oldVersion == 46) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                userSchema.addField("emandateStatus", String.class);
                oldVersion++;
            }
        }
        if (oldVersion == 47) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                userSchema.addField("showPopupOnPostRide", Boolean.class);
                // Both flags are boxed Booleans, so users stored earlier read null rather than
                // false.
                userSchema.addField("isWorkEmailVerificationSkippable", Boolean.class);
                oldVersion++;
            }
        }
        if (oldVersion == 48) {
            RealmObjectSchema rideSchema = schema.get("Rides");
            if (rideSchema != null) {
                rideSchema.addField("rideCategory", String.class);
                oldVersion++;
            }
        }
        if (oldVersion == 49) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                userSchema.addField("geoCity", String.class);
                oldVersion++;
            }
        }
        if (oldVersion == 50) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                userSchema.addField("insuranceExpiryDate", String.class);
                oldVersion++;
            }
        }
        if (oldVersion == 51) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                userSchema.addField("linkedInUrl", String.class);
                userSchema.addField("hasLinkedIn", Boolean.class);
                oldVersion++;
            }
        }
        if (oldVersion == 52) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                // The four totals are stored as Strings, not numbers, and start null on existing
                // users.
                userSchema.addField("totalFriends", String.class);
                userSchema.addField("totalTreesSaved", String.class);
                userSchema.addField("totalSavedMoney", String.class);
                userSchema.addField("totalEarnedMoney", String.class);
                oldVersion++;
            }
        }

        if (oldVersion == 53) {
            // Promotion was created at version 31, so on this path the lookup finds it.
            RealmObjectSchema promotion = schema.get("Promotion");
            if (promotion != null) {
                promotion.addField("priceInfoLabel", String.class);
                oldVersion++;
            }
        }

        if (oldVersion == 54) {
            // One RideSelectedDays class backs both the forward and return lists on
            // RidePreference, so their rows share a table; dayOfWeek is a primitive int.
            RealmObjectSchema rideSelectedDays = schema.create("RideSelectedDays").addField("rideTime", String.class).
                    addField("dayOfWeek", int.class);
            RealmObjectSchema preference = schema.get("RidePreference");
            if (preference != null) {
                preference.addRealmListField("rideSelectedDays", rideSelectedDays).
                        addRealmListField("returnRideSelectedDays", rideSelectedDays);
                oldVersion++;
            }
        }

        if (oldVersion == 55) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                // activities starts empty and sMeetOnboardingComplete false; removing the two
                // onboarding flags added at versions 42 and 43 discards their stored values.
                userSchema.addRealmListField("activities", String.class)
                        .addField("sMeetOnboardingComplete", boolean.class)
                        .removeField("giveHelpOnboardingComplete")
                        .removeField("needHelpOnboardingComplete");
                oldVersion++;
            }
        }

        // The condition and the edit each call schema.get; when Rides is absent the block is
        // skipped and the version stays at 56, halting the chain.
        if (oldVersion == 56 && schema.get("Rides") != null) {
            schema.get("Rides").addField("displayMatchType",  String.class);
            oldVersion++;
        }

        if (oldVersion == 57) {
            RealmObjectSchema userSchema = schema.get("User");
            if (userSchema != null) {
                // Removes the two coordinates added at version 39 and their stored values.
                userSchema.removeField("sLocalLocationLatitude");
                userSchema.removeField("sLocalLocationLongitude");
                oldVersion++;
            }
        }
        if (oldVersion == 58) {
            RealmObjectSchema rides = schema.get("Rides");

            if (rides != null) {
                // instantConfirmEnabled is nullable while instantConfirmFilter is a String, so
                // both read null on existing rides.
                rides.addField("instantConfirmEnabled", Boolean.class).
                        addField("instantConfirmFilter", String.class);
                oldVersion++;
            }
        }

        if (oldVersion == 59) {
            RealmObjectSchema user = schema.get("User");

            if (user != null) {
                // Removes the covid fields added at version 35 and the aarogyaSetu fields and
                // covidSkipEnable added at version 37, discarding their values; the other version
                // 35 fields stay.
                user.removeField("showCovidAssessment");
                user.removeField("covidColdAssessment");
                user.removeField("covidContactAssessment");
                user.removeField("covidAssessmentResult");
                user.removeField("covidAssessmentDate");
                user.removeField("covidExpiryDate");
                user.removeField("covidSafe");
                user.removeField("covidSkipEnable");

                user.removeField("showAarogyaSetuAssessment");
                user.removeField("aarogyaSetuAssessmentResult");
                user.removeField("aarogyaSetuSafe");
                user.removeField("aarogyaSetuImageFile");
                user.removeField("aarogyaSetuExpiryDate");
                oldVersion++;
            }
        }

        if (oldVersion == 60) {
            RealmObjectSchema rides = schema.get("Rides");

            if (rides != null) {
                // Last step: predictionValue is a required double that reads 0.0 on existing
                // rides; oldVersion is not advanced because no block after this one reads it.
                rides.addField("predictionValue", double.class);
            }
        }
    }
}
