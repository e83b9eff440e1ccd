/*
 * Tracks changes to an identifier that a subclass supplies through fetchCurrentId. refresh
 * normalizes the fetched value and compares it with the id held in the stored state. On a change
 * it updates that state and appends a history record, keeping at most ten. loadFrom restores the
 * state and this key's records from a source object, and isWithinLimit reports whether the change
 * count has passed twenty.
 */
package app.device.identity;

import com.umeng.commonsdk.statistics.proto.a;
import com.umeng.commonsdk.statistics.proto.b;
import com.umeng.commonsdk.statistics.proto.c;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class IdentityTracker {
   private final String key;
   private b state;
   private List<a> records;
   private final int maxRecords = 10;
   private final int countLimit = 20;

   public IdentityTracker(String key) {
      this.key = key;
   }

   /**
    * Returns true only when a normalized id is present and differs from the previous one; a null
    * or repeated id leaves state and records untouched. Example: with previous id "abc" and count
    * 3, a fetch of " xyz " stores "xyz", writes count 4 and adds one record whose previous value
    * is "abc".
    */
   private boolean recordIfChanged() {
      b current = this.state;
      String previousId;
      if(current == null) {
         previousId = null;
      } else {
         previousId = current.b();
      }

      int count;
      if(current == null) {
         count = 0;
      } else {
         count = current.this__2();
      }

      String currentId = this.normalizeValue(this.fetchCurrentId());
      if(currentId != null && !currentId.equals(previousId)) {
         // Reuses the existing state object, so callers already holding it from getState see the
         // update.
         b updated = current;
         if(current == null) {
            updated = new b();
         }

         updated.do__7(currentId);
         updated.do__9(System.currentTimeMillis());
         updated.for__4(count + 1);
         a record = new a();
         record.do__7(this.key);
         record.for__4(currentId);
         record.if__6(previousId);
         record.do__9(updated.else__3());
         if(this.records == null) {
            this.records = new ArrayList(2);
         }

         this.records.add(record);
         // keep only the most recent entries
         if(this.records.size() > 10) {
            // One removal per add keeps a list that was at ten entries at ten, dropping the
            // oldest.
            this.records.remove(0);
         }

         this.state = updated;
         return true;
      } else {
         return false;
      }
   }

   public abstract String fetchCurrentId();

   public String getKey() {
      return this.key;
   }

   public b getState() {
      return this.state;
   }

   public List<a> getRecords() {
      return this.records;
   }

   public void setState(b state) {
      this.state = state;
   }

   public void setRecords(List<a> records) {
      this.records = records;
   }

   /**
    * Trims the value, then maps empty, "0" and "unknown" in any letter case to null, so these
    * never count as an id; " Unknown " gives null and " 42 " gives "42".
    */
   public String normalizeValue(String value) {
      if(value == null) {
         value = null;
      } else {
         value = value.trim();
         if(value.length() == 0) {
            value = null;
         } else if("0".equals(value)) {
            value = null;
         } else if("unknown".equals(value.toLowerCase(Locale.US))) {
            value = null;
         }
      }

      return value;
   }

   public boolean refresh() {
      return this.recordIfChanged();
   }

   public boolean isWithinLimit() {
      b current = this.state;
      boolean withinLimit;
      // A null state counts as within the limit; the test is strictly greater, so a count of 20
      // passes and 21 fails.
      if(current != null && current.this__2() > 20) {
         withinLimit = false;
      } else {
         withinLimit = true;
      }

      return withinLimit;
   }

   public void loadFrom(c source) {
      // Overwrites any current state with the entry stored under this tracker's key.
      this.state = (b)source.if__5().get(this.key);
      List<a> sourceRecords = source.this__2();
      // Matching records are appended to any existing list rather than replacing it, and no
      // ten-entry cap is applied here.
      if(sourceRecords != null && sourceRecords.size() > 0) {
         if(this.records == null) {
            this.records = new ArrayList();
         }

         Iterator<a> iterator = sourceRecords.iterator();

         while(iterator.hasNext()) {
            a record = iterator.next();
            if(this.key.equals(record.goto__2)) {
               this.records.add(record);
            }
         }
      }

   }
}
