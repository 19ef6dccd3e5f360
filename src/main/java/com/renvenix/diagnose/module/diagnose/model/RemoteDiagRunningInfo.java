package com.renvenix.diagnose.module.diagnose.model;

/**
 * State of a remote diagnosis run (progress of the remote side) that the diagnosis host hands to
 * its pages. Its fields join with the pages that read them.
 */
public class RemoteDiagRunningInfo {
}
