package com.norvebex.littlecabrider.backend.forms;

import com.norvebex.littlecabrider.backend.FormHandler;
import com.norvebex.littlecabrider.backend.FormSet;
import com.norvebex.littlecabrider.backend.Received;
import com.norvebex.littlecabrider.backend.Reply;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Backend stand-in (test code): health visits of doctors/ and covid_test/. The catalogue
 * (hospitals with their services, doctors with their visit times) is set up by the tests through
 * addHospital/addDoctor; visits are kept per rider mobile number. FormIDs: GETSERVICEPROVIDERS,
 * GETSERVICESOFFERED, LISTSERVICES (Step1_Categories), LISTSERVICEPROVIDERS (Step2_Doctors,
 * Step3_DoctorProfile), LISTSERVICETIMESLOTS and BOOKSERVICETIMESLOT (Step3_DoctorProfile: a slot
 * once booked shows taken), ADDVISITS (CovidTest), MYVISITS, GETVISITLOG (the stages of a visit: booked, then cancelled or the
 * agent on the way, with the agent's trip once {@link #dispatch} has sent one), DELETEVISITS, RATEDOCTOR. The agent's side
 * is played by the tests through {@link #dispatch}.
 */
public class DoctorsForms implements FormSet {
    public static class Hospital {
        public final String providerId, name, moduleId;
        public final List<JSONObject> services = new ArrayList<>();

        Hospital(String providerId, String name, String moduleId) {
            this.providerId = providerId;
            this.name = name;
            this.moduleId = moduleId;
        }
    }

    public static class Doctor {
        public final String doctorId, doctorVisitId, name, serviceId;
        public final double fee;
        public final List<String> startTimes = new ArrayList<>();

        Doctor(String doctorId, String doctorVisitId, String name, String serviceId, double fee) {
            this.doctorId = doctorId;
            this.doctorVisitId = doctorVisitId;
            this.name = name;
            this.serviceId = serviceId;
            this.fee = fee;
        }
    }

    public final List<Hospital> hospitals = new ArrayList<>();
    public final List<Doctor> doctors = new ArrayList<>();
    /** DoctorVisitID|WorkingDate|SlotID of each slot booked. */
    public final List<String> bookedSlots = new ArrayList<>();
    /** Rider mobile -> VisitID -> visit (as MYVISITS lists it). */
    public final Map<String, Map<String, JSONObject>> visits = new LinkedHashMap<>();
    private int next = 3000;

    public synchronized Hospital addHospital(String moduleId, String name, String location, String ll) throws Exception {
        Hospital h = new Hospital("HP" + (next++), name, moduleId);
        h.services.add(new JSONObject().put("ProviderID", h.providerId).put("Name", name).put("Description", name)
                .put("Details", name).put("ServiceImage", "").put("LL", ll).put("LocationName", location));
        hospitals.add(h);
        return h;
    }

    /** A service the hospital offers; tests is its ServiceJSON (the tests and their cost). */
    public synchronized String addService(Hospital h, String serviceName, JSONArray tests) throws Exception {
        String id = "SV" + (next++);
        h.services.add(new JSONObject().put("ServiceID", id).put("ServiceName", serviceName).put("Details", serviceName)
                .put("ServiceImage", "").put("ServiceJSON", tests));
        return id;
    }

    public synchronized Doctor addDoctor(String serviceId, String name, double fee, String... startTimes) {
        Doctor d = new Doctor("DR" + (next++), "DV" + (next++), name, serviceId, fee);
        d.startTimes.addAll(java.util.Arrays.asList(startTimes));
        doctors.add(d);
        return d;
    }

    public synchronized Map<String, JSONObject> visitsOf(String mobile) {
        return visits.computeIfAbsent(mobile, k -> new LinkedHashMap<>());
    }

    /** An agent is sent to the visit: the trip that carries the agent (its TripID, as RidesForms.acceptTrip gives one). */
    public synchronized void dispatch(String mobile, String visitId, String tripId, String agentName, String agentMobile) throws Exception {
        visitsOf(mobile).get(visitId).put("VisitStatus", "Dispatched").put("TripID", tripId).put("AgentName", agentName)
                .put("AgentMobile", agentMobile)
                .put("DispatchTime", new java.text.SimpleDateFormat("dd MMM yyyy HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date()));
    }

    private static JSONObject status(String status, String message) throws Exception {
        return new JSONObject().put("Status", status).put("Message", message);
    }

    private synchronized JSONObject addVisit(Received req, String serviceName, double cost, String location,
                                             JSONArray patients) throws Exception {
        String id = "VS" + (next++);
        JSONObject visit = new JSONObject().put("VisitID", id).put("ServiceName", serviceName).put("VisitStatus", "Booked")
                .put("ClientLocation", location).put("Documents", new JSONArray()).put("TotalCost", cost)
                .put("RequestDateTime", new java.text.SimpleDateFormat("dd MMM yyyy HH:mm", java.util.Locale.ENGLISH).format(new java.util.Date())).put("PatientDetails", patients);
        visitsOf(req.json.optString("MobileNumber")).put(id, visit);
        return visit;
    }

    @Override
    public void register(Map<String, FormHandler> table) {
        table.put("GETSERVICEPROVIDERS", req -> {
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (Hospital h : hospitals) {
                    if (req.json.optString("ModuleID").isEmpty() || h.moduleId.equalsIgnoreCase(req.json.optString("ModuleID"))) {
                        rows.put(h.services.get(0));
                    }
                }
            }
            return Reply.json(status("000", "").put("ServiceProviders", rows));
        });
        table.put("GETSERVICESOFFERED", req -> {
            JSONObject in = req.json.optJSONObject("VisitDetails");
            String providerId = in == null ? "" : in.optString("ProviderID");
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (Hospital h : hospitals) {
                    if (h.providerId.equals(providerId)) {
                        for (JSONObject s : h.services.subList(1, h.services.size())) {
                            rows.put(s);
                        }
                    }
                }
            }
            if (rows.length() == 0) {
                return Reply.json(status("091", "No services offered here yet"));
            }
            return Reply.json(status("000", "").put("Services", rows));
        });
        table.put("LISTSERVICES", req -> {
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (Hospital h : hospitals) {
                    for (JSONObject s : h.services.subList(1, h.services.size())) {
                        rows.put(new JSONObject().put("ServiceID", s.getString("ServiceID"))
                                .put("TypeOfService", s.getString("ServiceName")).put("ServiceImage", ""));
                    }
                }
            }
            return Reply.json(rows);
        });
        table.put("LISTSERVICEPROVIDERS", req -> {
            JSONObject in = req.json.optJSONObject("ListServiceProviders");
            String serviceId = in == null ? req.json.optString("ServiceID") : in.optString("ServiceID");
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (Doctor d : doctors) {
                    if (d.serviceId.equals(serviceId)) {
                        rows.put(new JSONObject().put("DoctorID", d.doctorId).put("ServiceProviderID", d.doctorId)
                                .put("DoctorVisitID", d.doctorVisitId).put("ProfilePicture", "").put("Name", d.name)
                                .put("TagLine", "").put("Qualifications", "MBChB").put("Address", "").put("ClinicName", "")
                                .put("ConsultingFees", d.fee).put("ClientsServed", 0).put("Rating", 4.5)
                                .put("Wallets", new JSONArray().put(new JSONObject().put("WalletName", "Little Wallet")
                                        .put("WalletID", "LITTLEWALLET"))));
                    }
                }
            }
            return Reply.json(rows);
        });
        table.put("LISTSERVICETIMESLOTS", req -> {
            JSONObject in = req.json.optJSONObject("TimesSlots");
            String visitId = in == null ? "" : in.optString("DoctorVisitID");
            String date = in == null ? "" : in.optString("WorkingDate");
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (Doctor d : doctors) {
                    if (d.doctorVisitId.equals(visitId)) {
                        for (int i = 0; i < d.startTimes.size(); i++) {
                            String slotId = d.doctorVisitId + "S" + i;
                            rows.put(new JSONObject().put("SlotID", slotId).put("DoctorVisitID", visitId)
                                    .put("StartTime", d.startTimes.get(i))
                                    .put("Status", bookedSlots.contains(visitId + "|" + date + "|" + slotId) ? "B" : "A"));
                        }
                    }
                }
            }
            return Reply.json(rows);
        });
        table.put("BOOKSERVICETIMESLOT", req -> {
            JSONObject in = req.json.optJSONObject("TimesSlots");
            if (in == null || in.optString("SlotID").isEmpty()) {
                return Reply.json(status("091", "Select a time"));
            }
            String key = in.optString("DoctorVisitID") + "|" + in.optString("WorkingDate") + "|" + in.optString("SlotID");
            Doctor doctor = null;
            synchronized (this) {
                if (bookedSlots.contains(key)) {
                    return Reply.json(status("091", "This time has just been taken. Please pick another."));
                }
                for (Doctor d : doctors) {
                    if (d.doctorVisitId.equals(in.optString("DoctorVisitID"))) {
                        doctor = d;
                    }
                }
                if (doctor == null) {
                    return Reply.json(status("091", "Doctor not found"));
                }
                bookedSlots.add(key);
            }
            addVisit(req, doctor.name, in.optDouble("Amount", doctor.fee), "", new JSONArray());
            return Reply.json(status("000", "Your visit with " + doctor.name + " on " + in.optString("WorkingDate") + " is booked"));
        });
        table.put("ADDVISITS", req -> {
            JSONObject in = req.json.optJSONObject("VisitDetails");
            if (in == null || in.optJSONArray("PatientDetails") == null || in.optString("VisitDate").isEmpty()) {
                return Reply.json(status("091", "Give the patients and the visit date"));
            }
            addVisit(req, in.optString("ServiceName"), in.optDouble("Amount", 0), in.optString("ClientLocation"),
                    in.getJSONArray("PatientDetails"));
            return Reply.json(status("000", "Your visit on " + in.optString("VisitDate") + " is booked"));
        });
        table.put("MYVISITS", req -> {
            JSONArray rows = new JSONArray();
            synchronized (this) {
                for (JSONObject v : visitsOf(req.json.optString("MobileNumber")).values()) {
                    rows.put(v);
                }
            }
            return Reply.json(rows);
        });
        table.put("GETVISITLOG", req -> {
            JSONObject in = req.json.optJSONObject("VisitDetails");
            JSONObject visit = in == null ? null : visitsOf(req.json.optString("MobileNumber")).get(in.optString("VisitID"));
            if (visit == null) {
                return Reply.json(new JSONArray().put(status("091", "Visit not found")));
            }
            JSONArray stages = new JSONArray();
            synchronized (this) {
                stages.put(new JSONObject().put("StepNumber", 1).put("StepName", "Visit booked").put("StepTime", visit.optString("RequestDateTime")));
                boolean cancelled = visit.optString("VisitStatus").equals("Cancelled");
                stages.put(new JSONObject().put("StepNumber", 2).put("StepName", cancelled ? "Visit cancelled" : "Agent on the way")
                        .put("StepTime", cancelled ? visit.optString("RequestDateTime") : visit.optString("DispatchTime"))
                        .put("TripID", cancelled ? "" : visit.optString("TripID")).put("AgentName", visit.optString("AgentName"))
                        .put("AgentMobile", visit.optString("AgentMobile")));
            }
            return Reply.json(new JSONArray().put(status("000", "").put("VisitStages", stages)));
        });
        table.put("DELETEVISITS", req -> {
            JSONObject in = req.json.optJSONObject("VisitDetails");
            JSONObject visit = in == null ? null : visitsOf(req.json.optString("MobileNumber")).get(in.optString("VisitID"));
            if (visit == null) {
                return Reply.json(status("091", "Visit not found"));
            }
            synchronized (this) {
                visit.put("VisitStatus", "Cancelled").put("Reason", in.optString("Reason"));
            }
            return Reply.json(status("000", "Your visit is cancelled"));
        });
        table.put("RATEDOCTOR", req -> {
            JSONObject in = req.json.optJSONObject("VisitID");
            JSONObject visit = in == null ? null : visitsOf(req.json.optString("MobileNumber")).get(in.optString("VisitID"));
            if (visit == null) {
                return Reply.json(status("091", "Visit not found"));
            }
            synchronized (this) {
                visit.put("Rating", in.optString("Rating")).put("Feedback", in.optString("Feedback"));
            }
            return Reply.json(status("000", "Thank you for your rating"));
        });
    }
}
