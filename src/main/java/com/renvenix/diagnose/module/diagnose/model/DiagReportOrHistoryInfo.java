package com.renvenix.diagnose.module.diagnose.model;

/** A diagnosis report or history record that the cloud report uploader may hold (it keeps none yet). */
public class DiagReportOrHistoryInfo {
}
